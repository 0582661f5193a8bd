/*
 * Shows the first package of the next bill as a single card with a remaining-data bar, driven by
 * next-bill states from a view model shared with the parent fragment. The state layout around the
 * container is built on first use, and a retry from its error or empty view runs the same fetch
 * that initData starts. selectedPackage holds the package currently shown. It is cleared on
 * loading, error and empty, and the more button opens the package popup only while it is set.
 */
package com.talmefen.app.home.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentDataCardNextBinding
import com.talmefen.app.home.bean.CardPackageMsg
import com.talmefen.app.home.viewmodel.MviHomeFragmentViewModel
import com.talmefen.app.home.viewmodel.NextBillMsgUiState
import com.talmefen.app.utils.DimenUtils
import com.talmefen.app.utils.ErrorHandler
import com.milarix.basemvvm.base.uistate.PageState
import kotlinx.coroutines.launch
import popup.PackageMorePopup
import statelayout.ListLayoutManager
import statelayout.StateClickListener

class MviCardNextFragment : MviBaseFragment<MviHomeFragmentViewModel, FragmentDataCardNextBinding>() {

    private val TAG = "MviCardNextFragment"

    companion object {
        fun newInstance() = MviCardNextFragment()
    }

    /**
     * Set only on SUCCESS with a non-empty package list, and read by the more button.
     */
    private var selectedPackage: CardPackageMsg? = null

    /**
     * Built on first access, which happens in the observer, using a 275 dp height and
     * flow_next_empty as the empty view.
     */
    private val mLayoutManager: ListLayoutManager by lazy {
        ListLayoutManager.ListLayoutManagerBuilder(mDatabind.container)
            .setHeight(DimenUtils.dp2px(275))
            .setEmptyLayout(R.layout.flow_next_empty)
            .setActionListener(RetryClickListener(this))
            .build()
    }

    /**
     * Both error and empty clicks retry the same fetch as initData.
     */
    private class RetryClickListener(private val frag: MviCardNextFragment) :
        StateClickListener {
        override fun onErrorClick(view: View) {
            frag.refreshData()
        }

        override fun onEmptyClick(view: View) {
            frag.refreshData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindClicks()
    }

    override fun initData() {
        super.initData()
        Log.d(TAG, "initData")
        refreshData()
    }

    override fun createObserver() {
        super.createObserver()
        // 观察 LiveData 封装状态（UiState）
        viewModel.nextBillMsgLiveData().observe(
            viewLifecycleOwner,
            Observer<NextBillMsgUiState> { state ->
                when (state.pageState) {
                    PageState.SUCCESS -> {
                        mLayoutManager.showContent()
                        // When nextBillMsg is null, the content view is shown but nothing is
                        // rebound and selectedPackage keeps its current value.
                        state.nextBillMsg?.apply {
                            mDatabind.background.setBackgroundResource(R.drawable.bg_flow_bought)
                            // Only the first package is used. A null or empty list sets null, and
                            // bindPackage then leaves the views untouched.
                            selectedPackage = if (!cardPackageMsgVo.isNullOrEmpty() && cardPackageMsgVo.size >= 1) {
                                cardPackageMsgVo[0]
                            } else {
                                null
                            }
                            bindPackage(selectedPackage)
                        }
                    }

                    PageState.LOADING -> {
                        mLayoutManager.showLoading()
                        // Clearing the package here makes the more button do nothing until new
                        // data arrives.
                        selectedPackage = null
                    }

                    PageState.ERROR -> {
                        ErrorHandler.handle(mLayoutManager, state.pageState)
                        mLayoutManager.showError()
                        selectedPackage = null
                    }

                    PageState.EMPTY -> {
                        mLayoutManager.showEmpty()
                        selectedPackage = null
                    }

                    else -> {}
                }
            }
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_data_card_next

    override fun createViewModel(): MviHomeFragmentViewModel {
        return ViewModelProvider(requireParentFragment()).get(MviHomeFragmentViewModel::class.java)
    }

    private fun bindClicks() {
        mDatabind.moreButton.setOnClickListener { v -> onMoreClick(v) }
    }

    private fun onMoreClick(anchor: View) {
        // A null package means no popup appears.
        selectedPackage?.let { pkg ->
            PackageMorePopup(mActivity, pkg).show(anchor)
        }
    }

    /** 刷新数据 */
    private fun refreshData() {
        val globalIccid = AppData.instance.iccid
        // The fetch runs in the view's lifecycleScope, so it is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchNextBillMsg(globalIccid)
        }
    }

    private fun bindPackage(pkg: CardPackageMsg?) {
        pkg?.let {
            mDatabind.effectiveTimeText.text = "生效时间：${pkg.effectiveTime}"
            updateProgress(pkg.cmeFlowSurplus, pkg.cmeFlowUsed)
            mDatabind.packageNameText.text = "${pkg.packageTypeName}：${pkg.packageName}"
            // The status badge always uses the to-be-effective background and colour, whatever
            // text packageUseStatus holds.
            mDatabind.statusText.setBackgroundResource(R.drawable.bg_card_usage_to_be_effective)
            mDatabind.statusText.text = pkg.packageUseStatus
            mDatabind.statusText.setTextColor(Color.parseColor("#1CABD3"))
        }
    }

    /**
     * The total is surplus plus used, and both values are divided by 1024. Surplus 1536 and used
     * 512 give a total of 2.0 and a progress of 1.5, so the bar shows what remains, not what was
     * used.
     */
    private fun updateProgress(surplusMb: Float, usedMb: Float) {
        val totalMb = surplusMb + usedMb
        val totalGb = totalMb / 1024f
        val surplusGb = surplusMb / 1024f
        mDatabind.usageProgress.let {
            it.setTotalProgress(totalGb)
            it.setProgress(surplusGb)
        }
    }
}
