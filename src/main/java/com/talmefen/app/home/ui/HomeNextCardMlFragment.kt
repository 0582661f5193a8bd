/*
 * Shows the next billing period's flow card inside a parent home fragment. It observes the
 * next-bill UI state from a HomeViewModel scoped to the parent fragment and requests it again on
 * every resume when an iccid is set. The observer routes each page state to a lazily built
 * ListLayoutManager that wraps cardContainer. On success or empty it fills the card through
 * showCard or showEmpty, which share the span helpers and updateProgress. Click handlers in
 * HomeNextCardActions are bound through data binding in initView and forward to the parent only
 * when it is a HomeMlFragment.
 */
package com.talmefen.app.home.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentMlHomeNextCardBinding
import com.talmefen.app.home.HomeMlFragment
import com.talmefen.app.home.bean.CardMessageBean
import com.talmefen.app.home.viewmodel.HomeViewModel
import com.talmefen.app.utils.DimenUtils
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.StringUtils
import com.milarix.basemvvm.base.uistate.PageState
import kotlinx.coroutines.launch
import popup.TipPopupWindow
import statelayout.ListLayoutManager
import statelayout.StateClickListener

class HomeNextCardMlFragment : MviBaseFragment<HomeViewModel, FragmentMlHomeNextCardBinding>() {

    /**
     * Created on the first tap of the tip icon with an empty tip, which onAutoTipClick replaces
     * before each show.
     */
    private val tipWindow by lazy { TipPopupWindow(hostActivity(), "") }

    override fun createObserver() {
        super.createObserver()
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed; the
        // state lives in the view model shared with the parent, so any request made against it
        // also drives this card.
        viewModel.cardNextBillUiState.observe(viewLifecycleOwner) { info ->
            when (info.pageState) {
                // A success carrying a null message is drawn the same way as EMPTY, with zero
                // values and the tip icon shown.
                PageState.SUCCESS -> {
                    layoutManager.showContent()
                    val msg = info.nextBillMsg
                    if (msg != null) {
                        showCard(msg)
                    } else {
                        showEmpty()
                    }
                }

                PageState.LOADING -> {
                    layoutManager.showLoading()
                }

                PageState.ERROR -> {
                    ErrorHandler.handle(layoutManager, info.pageState)
                    layoutManager.showError()
                }

                PageState.EMPTY -> {
                    layoutManager.showContent()
                    showEmpty()
                }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun refreshData() {
        val iccid = AppData.instance.iccid
        // Without an iccid no request is made, and the content layer is shown so the card does not
        // stay in a loading or error state; it keeps whatever values were last set.
        if (!TextUtils.isEmpty(iccid)) {
            // Launched in the view's lifecycle scope, so the request is cancelled if the view is
            // destroyed while it runs.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getCardNextBill(iccid)
            }
        } else {
            layoutManager.showContent()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setActions(HomeNextCardActions())
    }

    /**
     * Lazy so it is built only after mDatabind exists; it wraps cardContainer at a fixed 296dp
     * height, and taps on both the empty and the error view retry the request.
     */
    private val layoutManager: ListLayoutManager by lazy {
        ListLayoutManager.ListLayoutManagerBuilder(
            mDatabind.cardContainer
        )
            .setHeight(DimenUtils.dp2px(296))
            .setActionListener(object : StateClickListener {
                override fun onEmptyClick(view: View) {
                    refreshData()
                }

                override fun onErrorClick(view: View) {
                    refreshData()
                }
            })
            .build()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ml_home_next_card
    }

    override fun createViewModel(): HomeViewModel {
        // Scoped to the parent fragment, so this card shares one HomeViewModel and its state with
        // the parent; requireParentFragment throws if this fragment is not hosted inside another
        // fragment.
        return ViewModelProvider(requireParentFragment())[HomeViewModel::class.java]
    }

    companion object {
        fun newInstance(): HomeNextCardMlFragment {
            return HomeNextCardMlFragment()
        }
    }

    private fun showCard(msg: CardMessageBean) {
        // The tip icon appears only when no flow is left.
        if (msg.flowLeave == 0) {
            mDatabind.tipIcon.visibility = View.VISIBLE
        } else {
            mDatabind.tipIcon.visibility = View.GONE
        }

        updateProgress(msg.flowUsed.toFloat(), msg.flowLeave.toFloat())

        // The remaining amount is divided by 1024.0 before formatting, so 1536 gives 1.5, which
        // formatDecimal formats and which then gets the GB suffix that unitSpan styles.
        var leave = StringUtils.formatDecimal(msg.flowLeave / 1024.0) + "GB"
        mDatabind.flowLeaveText.text = unitSpan(leave)

        // The total is leave plus used, added as a Double before the 1024.0 division, so 1024 left
        // and 2048 used give 3.0.
        leave = "总" + StringUtils.formatDecimal((msg.flowLeave.toDouble() + msg.flowUsed) / 1024.0) + "GB"
        mDatabind.flowTotalText.text = grayText(leave)

        val effect = "生效日期：" + msg.billStartDate
        mDatabind.effectiveDateText.text = effect
    }

    private fun showEmpty() {
        mDatabind.flowLeaveText.text = unitSpan("0GB")
        mDatabind.flowTotalText.text = grayText("总0GB")

        mDatabind.tipIcon.visibility = View.VISIBLE

        updateProgress(0f, 0f)

        val effect = "生效日期："
        mDatabind.effectiveDateText.text = effect
    }

    // Progress shows the remaining share of the total flow, in percent
    private fun updateProgress(used: Float, leave: Float) {
        val total = used + leave

        // A zero total, as in showEmpty where both values are zero, would divide by zero, so the
        // bar is cleared instead.
        if (total <= 0) {
            mDatabind.flowProgress.setProgress(0f)
            return
        }

        // With used 300 and leave 700 the total is 1000, so the bar is set to 70.
        mDatabind.flowProgress.setProgress(leave / total * 100)
    }

    /**
     * Each action runs only when the parent is a HomeMlFragment; under any other parent the click
     * does nothing.
     */
    inner class HomeNextCardActions {

        fun onTabClick() {
            val parent = parentFragment
            if (parent is HomeMlFragment) {
                parent.setCurrentPage(0)
            }
        }

        fun onAutoTipClick() {
            // The tip text is chosen at click time from the current auto-renewal flag, so it
            // reflects changes made after the window was created.
            if (AppData.instance.autoRenewal) {
                tipWindow.setTip(ResourceUtils.getString(R.string.auto_tips))
            } else {
                tipWindow.setTip(ResourceUtils.getString(R.string.not_auto_tips))
            }
            tipWindow.showAsDropDown(mDatabind.tipIcon)
        }

        fun onFlowClick() {
            val parent = parentFragment
            if (parent is HomeMlFragment) {
                parent.onTrafficRecordClick()
            }
        }

        fun onDetailClick() {
            val parent = parentFragment
            if (parent is HomeMlFragment) {
                parent.clickBuyButton()
            }
        }

    }

    private fun grayText(text: String): SpannableString {
        val spannable = SpannableString(text)
        // Only the first character is colored gray, for example the label prefix of the total
        // text, and the rest keeps the view's color; the empty check stops setSpan from running
        // past the end of an empty string.
        if (!TextUtils.isEmpty(text)) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999")), 0, 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun unitSpan(text: String): SpannableString {
        val spannable = SpannableString(text)
        // The text is split at the first GB; for 1.5GB, start is 3, so characters 0 to 3 get 24sp
        // bold and characters 3 to 5 get 15sp, while text without GB is returned unstyled.
        if (text.contains("GB")) {
            val start = text.indexOf("GB")
            spannable.setSpan(
                AbsoluteSizeSpan(DimenUtils.sp2px(24)), 0, start,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(DimenUtils.sp2px(15)), start, start + 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

}
