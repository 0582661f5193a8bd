/*
 * Shows the current card's flow as a progress bar and three labels, fed by the HomeViewModel that
 * the parent fragment owns. initView builds the state layout over the card container,
 * createObserver subscribes to cardInfoUiState, and initData starts the first load when a card is
 * set. Each UiState switches that layout between loading, error and content, and a tap on the
 * error or empty view loads again.
 */
package com.talmefen.app.home.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentMlHomeCardBinding
import com.talmefen.app.home.viewmodel.CardInfoV4UiState
import com.talmefen.app.home.viewmodel.HomeViewModel
import com.talmefen.app.utils.DimenUtils
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.StringUtils
import com.milarix.basemvvm.base.uistate.PageState
import kotlinx.coroutines.launch
import statelayout.ListLayoutManager
import statelayout.StateClickListener

/**
 * The ML home's current-period card: flow left, used and total, progress and expiry date of the
 * card info the parent fragment's HomeViewModel loads.
 */
class HomeCardMlFragment : MviBaseFragment<HomeViewModel, FragmentMlHomeCardBinding>() {

    // Built for each new view in initView, so a recreated view gets its own state layouts.
    private lateinit var layoutManager: ListLayoutManager
    /**
     * Wraps cardContainer with loading, error and empty views at 296 dp high; taps on the error or
     * empty view both call reload.
     */
    private fun newLayoutManager() =
        ListLayoutManager.ListLayoutManagerBuilder(mDatabind.cardContainer)
            .setHeight(DimenUtils.dp2px(296))
            .setActionListener(object : StateClickListener {
                override fun onErrorClick(view: View) = reload()
                override fun onEmptyClick(view: View) = reload()
            })
            .build()

    override fun getLayoutId(): Int = R.layout.fragment_ml_home_card

    override fun initView(savedInstanceState: Bundle?) {
        layoutManager = newLayoutManager()
    }

    /**
     * Scoped to the parent fragment, so every child fragment asking the parent's provider for
     * HomeViewModel gets this same instance and its LiveData.
     */
    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(requireParentFragment())[HomeViewModel::class.java]

    override fun createObserver() {
        super.createObserver()
        // Tied to viewLifecycleOwner, so the observer goes away with the view, matching the layout
        // manager rebuilt for each view.
        viewModel.cardInfoUiState.observe(viewLifecycleOwner) { showState(it) }
    }

    override fun initData() {
        super.initData()
        // Like the other variants' current-period page, this page loads the current card.
        if (!AppData.instance.isNoCard()) reload()
    }

    private fun reload() {
        // Runs in the view's lifecycle scope, so leaving the page cancels it; the ICCID is read
        // from AppData at call time.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.getCardInfo(AppData.instance.iccid) }
    }

    /** EMPTY (a card with no flow) shows the card with zeros. */
    private fun showState(state: CardInfoV4UiState) {
        // LOADING and ERROR have their own views; every other state, EMPTY included, draws the
        // content.
        when (state.pageState) {
            PageState.LOADING -> layoutManager.showLoading()
            PageState.ERROR -> {
                ErrorHandler.handle(layoutManager, state.pageState)
                layoutManager.showError()
            }
            else -> {
                layoutManager.showContent()
                // Missing card info counts as zero flow, so the content view is drawn even without
                // data.
                val leave = state.cardInfo?.flowLeave ?: 0
                val used = state.cardInfo?.flowUsed ?: 0
                // Max is total flow and the value is flow left, so the bar shows the share
                // remaining: 3072 left and 1024 used gives max 4096 and value 3072, three quarters
                // full.
                mDatabind.flowProgress.setMaxValue(leave + used)
                // True while used is at most 90% of total: with total 4096 the limit is 3686.4, so
                // used 3686 passes true and 3687 passes false.
                mDatabind.flowProgress.setGradientColors(used <= (leave + used) * 0.9)
                mDatabind.flowProgress.setValue(leave)
                // Flow is divided by 1024 before formatting, so 2048 is passed to formatFlow as
                // 2.0.
                mDatabind.flowLeaveText.text = StringUtils.formatFlow(leave / 1024.0)
                mDatabind.flowUsedText.text = StringUtils.formatFlow(used / 1024.0)
                // leave is widened to Double before adding, so this total is summed without Int
                // overflow.
                mDatabind.flowTotalText.text = StringUtils.formatFlow((leave.toDouble() + used) / 1024.0)
                // A null end date leaves only the label prefix.
                mDatabind.expireDateText.text = "到期日期：" + (state.cardInfo?.billEndDate ?: "")
            }
        }
    }
}
