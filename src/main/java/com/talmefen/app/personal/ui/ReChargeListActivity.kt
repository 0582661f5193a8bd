/*
 * Shows recharge records by handing BaseListActivity the views and adapter it asks for: the
 * layout, top bar, RecyclerView, refresh layout and a RechargeListAdapter of BalanceRecordNewBean
 * rows; this class fetches no data itself.
 */
package com.talmefen.app.personal.ui

import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.list.BaseListActivity
import com.talmefen.app.base.list.EndViewBaseAdapter
import com.talmefen.app.databinding.ActivityRechargeListBinding
import com.talmefen.app.personal.adapter.RechargeListAdapter
import com.talmefen.app.personal.bean.BalanceRecordNewBean
import com.talmefen.app.personal.viewmodel.ReChargeListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talmefen.app.widget.topbar.TopBar

class ReChargeListActivity :
    BaseListActivity<ReChargeListViewModel, ActivityRechargeListBinding, BalanceRecordNewBean, BaseViewHolder>() {

    override fun getLayoutId(): Int = R.layout.activity_recharge_list

    override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    override fun createAdapter(): EndViewBaseAdapter<BalanceRecordNewBean, BaseViewHolder> {
        return RechargeListAdapter(this)
    }

    override fun createRecyclerView(): RecyclerView {
        return mDatabind.rv
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return mDatabind.smartRefreshLayout
    }

    /**
     * Left empty, so the adapter gets no extra listeners or setup beyond what createAdapter
     * builds.
     */
    override fun bindAdapter(adapter: EndViewBaseAdapter<BalanceRecordNewBean, BaseViewHolder>) {

    }
}
