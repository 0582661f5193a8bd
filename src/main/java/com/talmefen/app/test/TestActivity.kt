/*
 * Hosts a paged coupon list screen by handing its base list activity the layout, the top bar, the
 * RecyclerView and the SmartRefreshLayout from the data binding, plus a TestAdapter built with
 * this activity, while TestVm supplies the pages.
 */
package com.talmefen.app.test

import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.list.BaseListActivity
import com.talmefen.app.base.list.EndViewBaseAdapter
import com.talmefen.app.databinding.ActivityTestBinding
import com.talmefen.app.personal.bean.CouponBean
import com.talmefen.app.widget.topbar.TopBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TestActivity: BaseListActivity<TestVm, ActivityTestBinding, CouponBean, BaseViewHolder>() {
    override fun getLayoutId()= R.layout.activity_test

    override fun getTitleBar(): TopBar = mDatabind.topBar

    /**
     * A new adapter is built here and its clickAction stays the empty default, since nothing in
     * this class assigns it.
     */
    override fun createAdapter(): EndViewBaseAdapter<CouponBean, BaseViewHolder> {
        return TestAdapter(this)
    }

    override fun createRecyclerView(): RecyclerView {
        return mDatabind.rv
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return mDatabind.smartRefreshLayout
    }

    override fun bindAdapter(adapter: EndViewBaseAdapter<CouponBean, BaseViewHolder>) {

    }
}
