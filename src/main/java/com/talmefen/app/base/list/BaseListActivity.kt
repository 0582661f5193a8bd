/*
 * Base activity for a paged list screen backed by a BaseListViewModel. Subclasses supply the
 * RecyclerView, the adapter and the SmartRefreshLayout. The activity wires pull-to-refresh to
 * request page 1 and load-more to request the next page through viewModel.getListData. Responses
 * arrive through listLiveData, and the observer uses the shared currentPage counter to decide what
 * to do with each one. A refresh response replaces the list and sets the empty, error or content
 * state, while a later page is appended. The adapter's end view and the load-more switch follow
 * the total page count sent with each successful response.
 */
package com.talmefen.app.base.list

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lanretia.app.R

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.milarix.basemvvm.base.uistate.PageState

import statelayout.ListLayoutManager
import statelayout.StateClickListener

abstract class BaseListActivity<VM : BaseListViewModel<IB>, DB : ViewDataBinding, IB, VH : BaseViewHolder>
    : MviBaseActivity<VM, DB>() {

    private val logTag = "BaseListActivity"
    /**
     * Page last requested, starting at 1. In the observer, a value of 1 or less marks a response
     * as a refresh rather than a load-more.
     */
    private var currentPage = 1

    abstract fun createRecyclerView(): RecyclerView

    abstract fun createAdapter(): EndViewBaseAdapter<IB, VH>

    abstract fun createRefreshLayout(): SmartRefreshLayout

    abstract fun bindAdapter(adapter: EndViewBaseAdapter<IB, VH>)

    private val mAdapter: EndViewBaseAdapter<IB, VH> by lazy {
        createAdapter()
    }

    private val mSmartRefreshLayout: SmartRefreshLayout by lazy {
        createRefreshLayout()
    }

    private val mRv: RecyclerView by lazy {
        createRecyclerView()
    }

    /**
     * Wraps the refresh layout with loading, empty, error and content states, starting on loading.
     * It is built lazily on first access.
     */
    private val mLayoutManager: ListLayoutManager by lazy {
        ListLayoutManager
            .ListLayoutManagerBuilder(mSmartRefreshLayout)
            .setDefaultLoading(true)
            .setBackgroundColor(getPageBackgroundColor())
            .setActionListener(object : StateClickListener {
                // Both state views retry by showing loading and requesting page 1 again.
                override fun onErrorClick(view: View) {
                    mLayoutManager.showLoading()
                    refreshData()
                }

                override fun onEmptyClick(view: View) {
                    mLayoutManager.showLoading()
                    refreshData()
                }

            })
            .build()
    }

    open fun getPageBackgroundColor(): Int {
        return ResourceUtils.getColor(R.color.app_theme_bg_color)
    }

    /**
     * For example, after loading page 3 when allPage is 3, the end view appears and load-more is
     * switched off. On page 2 of 3, the end view is hidden and load-more stays enabled.
     */
    fun updateLoadMoreState(allPage: Int) {
        if (currentPage >= allPage) {
            mAdapter.showEndView()
            createRefreshLayout().setEnableLoadMore(false)
        } else {
            mAdapter.hideEndView()
            createRefreshLayout().setEnableLoadMore(true)
        }
    }

    /**
     * Hook called from initData before the first request. It does nothing by default.
     */
    open fun onReset() {

    }

    /**
     * Resetting to 1 makes the observer treat the response as a full replacement of the list.
     */
    fun refreshData() {
        currentPage = 1
        viewModel.getListData(currentPage)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mRv.run {
            layoutManager = LinearLayoutManager(this@BaseListActivity)
            adapter = mAdapter
        }
        createRefreshLayout().run {
            setOnRefreshListener {
                refreshData()
            }
            // currentPage is raised before the request so the observer sees a value above 1. A
            // failed load-more lowers it again.
            setOnLoadMoreListener {
                currentPage++
                viewModel.getListData(currentPage)
            }
        }
        // Called after the RecyclerView is already using the adapter.
        bindAdapter(mAdapter)
    }

    override fun createObserver() {
        viewModel.listLiveData.observe(this) {
            if (currentPage <= 1) {
                mSmartRefreshLayout.finishRefresh()
                when (it.pageState) {
                    PageState.SUCCESS -> {
                        val data = it.data
                        // A missing payload or zero total pages counts as empty, and so does an
                        // empty first page.
                        if (data == null || data.allPageNum == 0) {
                            mLayoutManager.showEmpty()
                        } else {
                            if (data.list.isEmpty()) mLayoutManager.showEmpty()
                            else {
                                mLayoutManager.showContent()
                                // setList replaces the earlier rows, so a refresh discards any
                                // pages loaded before it.
                                mAdapter.setList(data.list)
                                updateLoadMoreState(data.allPageNum)
                            }
                        }
                    }
                    // A first-page failure replaces the page with the error layout. A later-page
                    // failure only shows a toast, keeps the loaded rows and steps currentPage back.
                    PageState.ERROR -> {
                        // ErrorHandler receives the layout manager and the page state before the
                        // error view is shown.
                        ErrorHandler.handle(mLayoutManager, it.pageState)
                        mLayoutManager.showError()
                    }
                    else -> {
                        Log.e(logTag, "currentPage is one, error ui state")
                    }
                }
            } else {
                mSmartRefreshLayout.finishLoadMore()
                when (it.pageState) {
                    PageState.SUCCESS -> {
                        mLayoutManager.showContent()
                        val data = it.data
                        if (data != null) {
                            val list = data.list
                            if (list.isNotEmpty()) {
                                // New rows are appended. The page count is still updated when the
                                // page comes back empty, which can end load-more.
                                mAdapter.addData(list)
                            }
                            updateLoadMoreState(data.allPageNum)
                        }
                    }
                    PageState.ERROR -> {
                        currentPage--
                        ToastUtils.showError(mSmartRefreshLayout, it.pageState)
                    }
                    else -> {
                        Log.e(logTag, "currentPage is more than one, error ui state")
                    }
                }
            }
        }
    }

    /**
     * The refresh animation is started for display only, and refreshData then sends the page-1
     * request itself.
     */
    override fun initData() {
        super.initData()
        onReset()
        mSmartRefreshLayout.autoRefreshAnimationOnly()
        refreshData()
    }
}
