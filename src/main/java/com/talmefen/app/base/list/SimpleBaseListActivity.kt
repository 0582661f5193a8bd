/*
 * Base screen that shows a view model's list in a RecyclerView and switches a state layout among
 * loading, content, empty and error views. initData calls loadData, which asks the view model to
 * fetch. createObserver maps each emitted UI state to a layout state and, on success, gives the
 * list to the adapter. Subclasses supply the RecyclerView and adapter, which are created lazily on
 * first use, as is the state layout manager that wraps the RecyclerView. Tapping the error or
 * empty view shows loading and fetches again.
 */
package com.talmefen.app.base.list

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ResourceUtils
import com.milarix.basemvvm.base.uistate.PageState
import statelayout.ListLayoutManager
import statelayout.StateClickListener

abstract class SimpleBaseListActivity<VM : SimpleBaseListViewModel<IB>, DB : ViewDataBinding, IB, VH : BaseViewHolder>
    : MviBaseActivity<VM, DB>() {

    private val mRv by lazy { createRecyclerView() }
    abstract fun createRecyclerView(): RecyclerView

    private val mAdapter by lazy { createAdapter() }
    abstract fun createAdapter(): BaseQuickAdapter<IB, VH>

    // LayoutManager（延迟初始化复用）
    private val mLayoutManager: ListLayoutManager by lazy {
        // Created on first access, wrapping mRv, and set to start in the loading state.
        ListLayoutManager.ListLayoutManagerBuilder(mRv)
            .setDefaultLoading(true)
            .setBackgroundColor(getListBackgroundColor()) // 可设置背景色
            .setActionListener(object : StateClickListener {
                // Both state views act as retry: show loading, then fetch again.
                override fun onErrorClick(view: View) {
                    mLayoutManager.showLoading() // 加载状态
                    loadData() // 重新加载数据
                }

                override fun onEmptyClick(view: View) {
                    mLayoutManager.showLoading() // 加载状态
                    loadData() // 重新加载数据
                }
            })
            .build()
    }

    /**
     * Override to change the state layout background; it is read once, when the layout manager is
     * first built.
     */
    open fun getListBackgroundColor(): Int {
        return ResourceUtils.getColor(R.color.app_theme_bg_color)
    }

    fun initListViewState() {

    }

     override fun initData() {
        super.initData()
         initListViewState()
         loadData()
     }

    /**
     * 加载数据
     */
    fun loadData() {
        viewModel.loadData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.data.observe(this) { uiState ->
            when (uiState.pageState) {
                PageState.SUCCESS -> {
                    mLayoutManager.showContent()
                    // setList replaces all adapter items with the newly fetched list.
                    mAdapter.setList(uiState.list)
                }
                PageState.EMPTY -> mLayoutManager.showEmpty()
                PageState.LOADING -> mLayoutManager.showLoading()
                PageState.ERROR -> {
                    // The error PageState, carrying the ErrorInfo set by the view model, goes to
                    // ErrorHandler with the layout manager before the error view is shown.
                    ErrorHandler.handle(mLayoutManager,uiState.pageState)
                    mLayoutManager.showError()
                }
                else -> {}
            }
        }
    }

    override fun initView(saveInstance: Bundle?) {
        super.initView(saveInstance)
        // Items are laid out in a single vertical list.
        mRv.layoutManager = LinearLayoutManager(this)
        mRv.adapter = mAdapter
    }

}
