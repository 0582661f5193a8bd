/*
 * Maps SimpleBaseListActivity's view hooks to the top bar and RecyclerView bound from
 * activity_default_simple_base_list, with no refresh layout hook, and fixes that layout id.
 */
package com.talmefen.app.base.list

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.databinding.ActivityDefaultSimpleBaseListBinding
import com.talmefen.app.widget.topbar.TopBar

abstract class DefaultSimpleBaseListActivity<VM : SimpleBaseListViewModel<IB>, IB, VH : BaseViewHolder> :
    SimpleBaseListActivity<VM, ActivityDefaultSimpleBaseListBinding, IB, VH>() {
    abstract fun getPageTitle(): String

    final override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    final override fun createRecyclerView(): RecyclerView {
        return mDatabind.rv
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The title is set only after the superclass has finished its own view setup.
        getTitleBar().setTitle(getPageTitle())
    }

    final override fun getLayoutId(): Int {
        return R.layout.activity_default_simple_base_list
    }

}
