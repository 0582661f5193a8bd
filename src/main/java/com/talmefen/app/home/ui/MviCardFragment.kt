/*
 * Shows the card's packages as a vertical list, driven by card-info states from a view model
 * shared with the parent fragment. initView wraps the RecyclerView in a state layout that switches
 * between loading, error, empty and content views, and sets up the adapter. initData starts the
 * first fetch. The observer switches that layout and fills the adapter, and retry clicks on the
 * error or empty view run the same fetch. Because mLayoutManager is lateinit, the observer throws
 * if a state arrives before initView has assigned it.
 */
package com.talmefen.app.home.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanretia.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentMviCardBinding
import com.talmefen.app.home.adapter.CardInfoAdapter
import com.talmefen.app.home.bean.CardPackageMsg
import com.talmefen.app.home.decoration.FlowItemDecoration
import com.talmefen.app.home.viewmodel.CardInfoUiState
import com.talmefen.app.home.viewmodel.MviHomeFragmentViewModel
import com.talmefen.app.utils.DimenUtils
import com.talmefen.app.utils.ErrorHandler
import com.milarix.basemvvm.base.uistate.PageState
import kotlinx.coroutines.launch
import popup.PackageMorePopup
import statelayout.ListLayoutManager
import statelayout.StateClickListener

/**
 * 卡片信息
 */
class MviCardFragment : MviBaseFragment<MviHomeFragmentViewModel, FragmentMviCardBinding>() {

    private val TAG = "MviCardFragment"

    companion object {
        fun newInstance() = MviCardFragment()
    }

    /**
     * Belongs to the fragment instance rather than the view, so the adapter and its data outlive a
     * view rebuild; it starts with an empty list.
     */
    private val mAdapter by lazy { CardInfoAdapter(arrayListOf()) }

    /**
     * Built for each new view in initView, because binding only exists after the view is created.
     */
    private lateinit var mLayoutManager: ListLayoutManager
    /**
     * The state views are 275 dp tall, converted to pixels, and the empty state uses flow_empty.
     */
    private fun newLayoutManager() =
        ListLayoutManager.ListLayoutManagerBuilder(mDatabind.recyclerView)
            .setHeight(DimenUtils.dp2px(275))
            .setEmptyLayout(R.layout.flow_empty)
            .setActionListener(RetryClickListener(this))
            .build()

    /**
     * A click on the error or the empty view retries the same fetch.
     */
    private class RetryClickListener(private val frag: MviCardFragment) :
        StateClickListener {
        // The listener is a nested class rather than an inner one, so it needs the fragment passed
        // in to reach refreshData.
        override fun onErrorClick(view: View) {
            frag.refreshData()
        }

        override fun onEmptyClick(view: View) {
            frag.refreshData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mLayoutManager = newLayoutManager()
        initRecycler()
        Log.d(TAG, "initView")
    }

    override fun initData() {
        super.initData()
        Log.d(TAG, "initData")
        refreshData()
    }

    private fun initRecycler() {
        val linearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mDatabind.recyclerView.setLayoutManager(linearLayoutManager)

        mDatabind.recyclerView.addItemDecoration(FlowItemDecoration())

        // 添加可点击的子 View id
        mAdapter.addChildClickViewIds(R.id.circle_more)

        // BaseQuickAdapter reports clicks only for child ids registered with addChildClickViewIds,
        // which here is just circle_more.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        mDatabind.recyclerView.setAdapter(mAdapter)
    }

    // adapter 子 view 点击处理（childClick）
    private fun onItemChildClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.circle_more) {
            // The cast assumes every adapter row is a CardPackageMsg, which holds while setList is
            // the only place that fills the adapter.
            val data: CardPackageMsg = adp.data[position] as CardPackageMsg
            PackageMorePopup(mActivity, data).show(view)
        }
    }

    override fun createObserver() {
        super.createObserver()

        // 观察 LiveData 封装状态（UiState）
        viewModel.cardInfoLiveData().observe(
            viewLifecycleOwner,
            Observer<CardInfoUiState> { state ->
                when (state.pageState) {
                    PageState.SUCCESS -> {
                        Log.d(TAG, "cardInfoUiState SUCCESS")
                        // Content is shown first, so an empty or null package list still ends on
                        // the empty view.
                        mLayoutManager.showContent()
                        val data = state.cardInfo
                        val packages = data?.cardPackageMsgVo
                        if (packages.isNullOrEmpty()) {
                            Log.d(TAG, "cardPackage isNullOrEmpty")
                            mLayoutManager.showEmpty()
                        } else {
                            // With exactly one package a hint footer is added. With more, any
                            // footer left from an earlier single-package result is removed so it
                            // does not linger.
                            if (packages.size == 1) {
                                Log.d(TAG, "cardPackage size is 1")
                                // The !! cannot fail here, because packages is non-empty only when
                                // cardInfo was non-null.
                                showPackageHint(packages[0], state.cardInfo!!.hasCertificated())
                            } else {
                                mAdapter.removeAllFooterView()
                            }
                            // setList replaces the adapter's whole list rather than appending to
                            // it.
                            mAdapter.setList(packages)
                        }
                    }

                    PageState.LOADING -> {
                        mLayoutManager.showLoading()
                    }

                    PageState.ERROR -> {
                        ErrorHandler.handle(mLayoutManager, state.pageState)
                        mLayoutManager.showError()
                    }

                    PageState.EMPTY -> {
                        mLayoutManager.showEmpty()
                    }

                    else -> {}
                }
            }
        )
    }

    /**
     * @param hasCertificated 是否实名
     */
    private fun showPackageHint(data: CardPackageMsg, hasCertificated: Boolean) {
        // Existing footers are cleared first so repeated SUCCESS states never stack more than one
        // hint.
        mAdapter.removeAllFooterView()
        if (hasCertificated) {
            // The doubled surplus is compared with the total to avoid a division. Surplus 400 of
            // 1000 gives 800 < 1000 and shows flow_no_add_hint, while surplus 500 gives 1000,
            // which is not less, and shows flow_hint.
            if (data.cmeFlowSurplus * 2 < data.cmeFlowCount) { //剩余不足总量的一半
                val footer: View = LayoutInflater.from(mActivity)
                    .inflate(R.layout.flow_no_add_hint, null)
                mAdapter.addFooterView(footer)
            } else {
                val footer: View = LayoutInflater.from(mActivity)
                    .inflate(R.layout.flow_hint, null)
                mAdapter.addFooterView(footer)
            }
        } else {//未实名
            val footer: View = LayoutInflater.from(mActivity)
                .inflate(R.layout.flow_no_ertification, null)
            mAdapter.addFooterView(footer)
        }
    }

    /** 刷新数据 */
    private fun refreshData() {
        // The iccid is read at call time, so a retry uses whatever value AppData holds then.
        val globalIccid = AppData.instance.iccid
        // Launching in the view's lifecycleScope cancels the fetch if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchCardInfo(globalIccid)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mvi_card

    override fun createViewModel(): MviHomeFragmentViewModel {
        // Scoping to the parent fragment makes sibling fragments under the same parent share one
        // view model. requireParentFragment throws if this fragment is not nested.
        return ViewModelProvider(requireParentFragment()).get(MviHomeFragmentViewModel::class.java)
    }
}
