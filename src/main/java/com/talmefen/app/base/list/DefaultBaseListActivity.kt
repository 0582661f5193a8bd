/*
 * Maps BaseListActivity's view hooks to the top bar, RecyclerView and SmartRefreshLayout bound
 * from activity_default_base_list. The hooks and the layout id are final, so a subclass supplies
 * only its view model, adapter and page title. The title is read from getPageTitle during
 * initView.
 */
package com.talmefen.app.base.list

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.databinding.ActivityDefaultBaseListBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talmefen.app.widget.topbar.TopBar

abstract class DefaultBaseListActivity<VM : BaseListViewModel<IB>, IB, VH : BaseViewHolder> :
    BaseListActivity<VM, ActivityDefaultBaseListBinding, IB, VH>() {

    abstract fun getPageTitle(): String

    final override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    final override fun createRecyclerView(): RecyclerView {
        return mDatabind.rv
    }

    final override fun createRefreshLayout(): SmartRefreshLayout {
        return mDatabind.smartRefreshLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The base setup runs first, then the page title is applied.
        super.initView(savedInstanceState)
        getTitleBar().setTitle(getPageTitle())
    }

    final override fun getLayoutId(): Int {
        return R.layout.activity_default_base_list
    }

}
