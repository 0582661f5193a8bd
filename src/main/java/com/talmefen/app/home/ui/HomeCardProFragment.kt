/*
 * Shows the current card's flow figures for the iccid held in AppData, using a HomeViewModel
 * shared through the parent fragment. initView builds a ListLayoutManager over the card container,
 * and initData then requests card info, or shows the empty layout when there is no iccid. Results
 * come back only through cardInfoUiState, whose page state picks the layout to show. On success
 * the remaining, used and total figures are written to the binding.
 */
package com.talmefen.app.home.ui

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentHomeCardProBinding
import com.talmefen.app.home.bean.CardInfoBean
import com.talmefen.app.home.viewmodel.CardInfoV4UiState
import com.talmefen.app.home.viewmodel.HomeViewModel
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.utils.DimenUtils
import com.talmefen.app.utils.ErrorHandler
import com.milarix.basemvvm.base.uistate.PageState
import kotlinx.coroutines.launch
import statelayout.ListLayoutManager
import statelayout.StateClickListener
import android.view.View

class HomeCardProFragment :
    MviBaseFragment<HomeViewModel, FragmentHomeCardProBinding>() {

    private val tag = "HomeCardProFragment"

    /**
     * Built for each new view in initView, because mDatabind.cardContainer exists only once the
     * view is created. The first call to show anything must come after that.
     */
    private lateinit var layoutManager: ListLayoutManager
    /**
     * Height is 120 dp converted to pixels, and clicks on the error and empty layouts go to
     * CardRetryClickListener.
     */
    private fun newLayoutManager() =
        ListLayoutManager.ListLayoutManagerBuilder(mDatabind.cardContainer)
            .setHeight(DimenUtils.dp2px(120))
            .setEmptyLayout(R.layout.flow_empty_pro)
            .setErrorLayout(R.layout.flow_error_pro)
            .setActionListener(CardRetryClickListener())
            .build()

    companion object {
        fun newInstance() = HomeCardProFragment()
    }

    override fun createObserver() {
        super.createObserver()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // layoutManager, built for the current view, is only touched while that view exists.
        viewModel.cardInfoUiState.observe(viewLifecycleOwner, CardInfoObserver { uiState ->
            when (uiState.pageState) {
                PageState.SUCCESS -> {
                    Log.d(tag, "cardInfoUiState SUCCESS")
                    layoutManager.showContent()
                    // The content layout is shown even when cardInfo is null, and the figures then
                    // keep whatever the binding held before.
                    uiState.cardInfo?.let { showCardInfo(it) }
                }
                PageState.LOADING -> {
                    Log.d(tag, "cardInfoUiState LOADING")
                    layoutManager.showLoading()
                }
                PageState.ERROR -> {
                    Log.d(tag, "cardInfoUiState ERROR")
                    // ErrorHandler gets the manager and page state first, and the error layout is
                    // shown after it in every case.
                    ErrorHandler.handle(layoutManager, uiState.pageState)
                    layoutManager.showError()
                }
                PageState.EMPTY -> {
                    Log.d(tag, "cardInfoUiState EMPTY")
                    layoutManager.showEmpty()
                }
                else -> {}
            }
        })
    }

    override fun initData() {
        super.initData()
        refreshData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        layoutManager = newLayoutManager()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_card_pro

    /**
     * Scoping to requireParentFragment shares one HomeViewModel with the parent's other children,
     * and requireParentFragment throws IllegalStateException when this fragment has no parent
     * fragment.
     */
    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(requireParentFragment()).get(HomeViewModel::class.java)

    private fun refreshData() {
        val iccid = AppData.instance.iccid
        if (iccid.isNullOrEmpty()) {
            layoutManager.showEmpty()
            return
        }
        // The call's result is not read here, because the screen changes only through
        // cardInfoUiState. The coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCardInfo(iccid)
        }
    }

    private fun showCardInfo(cardInfo: CardInfoBean) {
        // 剩余/已用/总量（/1024）
        mDatabind.flowLeaveText.text = StringUtils.format(cardInfo.flowLeave.toDouble() / 1024)
        mDatabind.flowUsedText.text = StringUtils.format(cardInfo.flowUsed.toDouble() / 1024)
        // Total is remaining plus used, and each is divided by 1024 before formatting: flowLeave
        // 3072 and flowUsed 1024 pass 3.0, 1.0 and 4.0 to StringUtils.format.
        mDatabind.flowTotalText.text = StringUtils.format(
            (cardInfo.flowLeave.toDouble() + cardInfo.flowUsed.toDouble()) / 1024
        )

        // 进度条：总量 = 剩余 + 已用
        mDatabind.flowProgress.setTotalProgress(cardInfo.flowLeave + cardInfo.flowUsed)
        // The bar's fill is the remaining amount, so 3072 left of a 4096 total fills three
        // quarters of it.
        mDatabind.flowProgress.setProgress(cardInfo.flowLeave)
    }

    private inner class CardRetryClickListener : StateClickListener {
        /**
         * A click on the error or the empty view re-runs the same request.
         */
        override fun onErrorClick(view: View) = refreshData()
        override fun onEmptyClick(view: View) = refreshData()
    }

    private class CardInfoObserver(
        private val function: (CardInfoV4UiState) -> Unit
    ) : Observer<CardInfoV4UiState> {
        override fun onChanged(t: CardInfoV4UiState) = function(t)
    }
}
