/*
 * Drives a paged list screen by linking pull-to-refresh and load-more on a SmartRefreshLayout to
 * the view model's getListData, then rendering each result posted on its listLiveData. The single
 * currentPage counter is shared by the listeners and the observer: a result seen while it is 1
 * replaces the adapter items and switches the state layout among loading, empty, content and
 * error, while any higher value appends items. After every successful page, updateEndState
 * compares currentPage with the total page count to toggle the end footer and load-more.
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
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.milarix.basemvvm.base.uistate.PageState
import statelayout.ListLayoutManager
import statelayout.StateClickListener

abstract class BaseListFragment<VM : BaseListViewModel<IB>, DB : ViewDataBinding, IB, VH : BaseViewHolder> :
    MviBaseFragment<VM, DB>() {

    /**
     * One-based page counter: refreshData resets it to 1, load-more increments it, and a failed
     * later page decrements it, so the observer reads results against the page most recently
     * requested.
     */
    private var currentPage: Int = 1
    private val logTag = "BaseListFragment"

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getSmartRefreshLayout(): SmartRefreshLayout

    abstract fun createAdapter(): EndViewBaseAdapter<IB, VH>

    open fun getBackgroundColor(): Int {
        return ResourceUtils.getColor(R.color.app_theme_bg_color)
    }

    /**
     * Created on first access, so initView and the observer share one adapter instance.
     */
    private val mAdapter by lazy {
        createAdapter()
    }

    private val mSmartRefreshLayout by lazy {
        getSmartRefreshLayout()
    }

    private val mRv by lazy {
        getRecyclerView()
    }

    // Hook for subclasses, called before the first page is loaded.
    open fun onBeforeLoad() {

    }

    /**
     * Wraps the refresh layout in a state layout that starts in loading. Tapping the error or
     * empty view shows loading again and reloads from page 1.
     */
    private val mLayoutManager: ListLayoutManager by lazy {
        ListLayoutManager.ListLayoutManagerBuilder(mSmartRefreshLayout)
            .setDefaultLoading(true)
            .setBackgroundColor(getBackgroundColor())
            .setActionListener(object : StateClickListener {

                override fun onErrorClick(view: View) {
                    mLayoutManager.showLoading()
                    refreshData()
                }

                override fun onEmptyClick(view: View) {
                    mLayoutManager.showLoading()
                    refreshData()
                }
            }).build()
    }

    override fun createObserver() {
        // The fragment is the lifecycle owner here, so results arrive only while it is at least
        // started.
        viewModel.listLiveData.observe(this, { state ->
            if (currentPage <= 1) {
                //第一页
                mSmartRefreshLayout.finishRefresh()
                when (state.pageState) {
                    PageState.SUCCESS -> {
                        val data = state.data
                        // A missing payload or zero total pages counts as empty; a nonzero total
                        // with an empty list is caught by the next check and is also shown as
                        // empty.
                        if (null == data || data.allPageNum == 0) {
                            mLayoutManager.showEmpty()
                        } else {
                            if (data.list.isEmpty()) {
                                mLayoutManager.showEmpty()
                            } else {
                                mLayoutManager.showContent()
                                mAdapter.setList(data.list)
                                // For example, with currentPage 1 and allPageNum 1, the footer
                                // appears and load-more is turned off straight away.
                                updateEndState(data.allPageNum)
                            }
                        }
                    }
                    PageState.ERROR -> {
                        ErrorHandler.handle(mLayoutManager, state.pageState)
                        mLayoutManager.showError()
                    }
                    else -> {
                        Log.e(logTag, "currentPage is one, error ui state")
                    }
                }
            } else {
                /*下一页*/
                mSmartRefreshLayout.finishLoadMore()
                when (state.pageState) {
                    PageState.SUCCESS -> {
                        // Later pages keep the already loaded items; an error here only shows a
                        // toast and steps currentPage back, so the next load-more asks again.
                        mLayoutManager.showContent()
                        state.data?.let {
                            if (it.list.isNotEmpty()) {
                                mAdapter.addData(it.list)
                            }
                            updateEndState(it.allPageNum)
                        }
                    }
                    PageState.ERROR -> {
                        // For example, load-more moves the page from 2 to 3 and the request fails:
                        // the counter returns to 2, so the next load-more asks for page 3 again.
                        currentPage--
                        ToastUtils.showError(mSmartRefreshLayout, state.pageState)
                    }
                    else -> {
                        Log.e(logTag, "currentPage is more than one, error ui state")
                    }
                }
            }
        })
    }

    // Shows the end view and disables load-more once the last page is reached.
    private fun updateEndState(allPageNum: Int) {
        // For example, page 3 of 3 shows the footer and stops load-more, while page 2 of 3 hides
        // the footer and allows load-more.
        if (currentPage >= allPageNum) {
            mAdapter.showEndView()
            getSmartRefreshLayout().setEnableLoadMore(false)
        } else {
            mAdapter.hideEndView()
            getSmartRefreshLayout().setEnableLoadMore(true)
        }
    }

    fun refreshData() {
        // The reset comes before the request so the observer treats the answer as a first page and
        // replaces the items instead of appending them.
        currentPage = 1
        viewModel.getListData(currentPage)
    }

    override fun initData() {
        super.initData()
        onBeforeLoad()
        // Only plays the refresh header animation; the request itself comes from refreshData
        // below.
        mSmartRefreshLayout.autoRefreshAnimationOnly()
        refreshData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(mRv) {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = this@BaseListFragment.mAdapter
        }
        with(getSmartRefreshLayout()) {
            setOnRefreshListener {
                refreshData()
            }
            setOnLoadMoreListener {
                // Incremented before the request so the result is handled as a later page; the
                // ERROR branch in the observer undoes this on failure.
                currentPage++
                viewModel.getListData(currentPage)
            }
        }
    }
}
