/*
 * Supplies BaseListFragment's RecyclerView and refresh layout from the fragment_default_base_list
 * binding. The overrides are final, so subclasses provide only a view model and an adapter.
 */
package com.talmefen.app.base.list

import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.databinding.FragmentDefaultBaseListBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class DefaultBaseListFragment<VM : BaseListViewModel<IB>, IB, VH : BaseViewHolder> :
    BaseListFragment<VM, FragmentDefaultBaseListBinding, IB, VH>() {
    final override fun getRecyclerView(): RecyclerView {
        return mDatabind.rv
    }

    final override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return mDatabind.smartRefreshLayout
    }

    final override fun getLayoutId(): Int {
        return R.layout.fragment_default_base_list
    }

}
