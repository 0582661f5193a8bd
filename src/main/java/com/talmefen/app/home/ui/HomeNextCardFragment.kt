/*
 * Shows the next billing period's flow for the iccid in AppData, using the HomeViewModel shared
 * through the parent fragment. initData requests the next bill, or, with no iccid, shows the
 * content layout with the not-auto tip. cardNextBillUiState drives the lazily built layout
 * manager. Success fills the flow figures, or zeroes them when there is no data; empty shows a tip
 * chosen by autoRenewal; error shows the error layout. Clicks on the error or empty layout repeat
 * the request.
 */
package com.talmefen.app.home.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentHomeNextCardBinding
import com.talmefen.app.home.bean.CardMessageBean
import com.talmefen.app.home.viewmodel.HomeViewModel
import com.talmefen.app.home.viewmodel.NextBillMsgUiState
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.utils.DimenUtils
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ResourceUtils
import com.milarix.basemvvm.base.uistate.PageState
import kotlinx.coroutines.launch
import statelayout.ListLayoutManager
import statelayout.StateClickListener

class HomeNextCardFragment : MviBaseFragment<HomeViewModel, FragmentHomeNextCardBinding>() {

    /**
     * Built on first access, which reads mDatabind.cardContainer, so the first use must come after
     * the view exists. Only the 290 dp height and the retry listener are configured.
     */
    private val layoutManager by lazy {
        ListLayoutManager.ListLayoutManagerBuilder(mDatabind.cardContainer)
            .setHeight(DimenUtils.dp2px(290))
            .setActionListener(NextCardRetryClickListener())
            .build()
    }

    companion object {
        fun newInstance() = HomeNextCardFragment()
    }

    /**
     * Runs when a success carries no data. It zeroes the bar and the three texts and restores the
     * normal gradient, undoing high-usage colours left by an earlier result.
     */
    private fun resetViews() {
        mDatabind.flowProgress.setGradientColors(true)
        mDatabind.flowProgress.setValue(0.0f)
        mDatabind.flowLeaveText.text = "0"
        mDatabind.flowUsedText.text = "0"
        mDatabind.flowTotalText.text = "0"
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.cardNextBillUiState.observe(viewLifecycleOwner, CardMessageObserver { uiState ->
            when (uiState.pageState) {
                PageState.SUCCESS -> {
                    layoutManager.showContent()
                    // The auto tip is hidden on success because EMPTY or a missing iccid may have
                    // shown it earlier.
                    mDatabind.autoTipLayout.visibility = View.GONE
                    val data = uiState.nextBillMsg
                    if (data == null) {
                        resetViews()
                    } else {
                        showCardMessage(data)
                    }
                }
                PageState.LOADING -> {
                    layoutManager.showLoading()
                }
                PageState.ERROR -> {
                    ErrorHandler.handle(layoutManager, uiState.pageState)
                    layoutManager.showError()
                }
                // EMPTY still shows the content layout, with the auto tip visible.
                PageState.EMPTY -> {
                    layoutManager.showContent()
                    mDatabind.autoTipLayout.visibility = View.VISIBLE
                    // The tip text depends on whether auto renewal is set in AppData.
                    if (AppData.instance.autoRenewal) {
                        mDatabind.autoTipText.text = ResourceUtils.getString(R.string.auto_tips)
                    } else {
                        mDatabind.autoTipText.text = ResourceUtils.getString(R.string.not_auto_tips)
                    }
                }
                else -> { /* noop */ }
            }
        })
    }

    override fun initData() {
        super.initData()
        refreshData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // no-op
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_next_card

    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(requireParentFragment()).get(HomeViewModel::class.java)

    private fun refreshData() {
        val iccid = AppData.instance.iccid

        // iccid 为空：显示提示并提前返回
        if (iccid.isNullOrEmpty()) {
            // Unlike EMPTY, this path always uses the not-auto tip, whatever autoRenewal holds.
            layoutManager.showContent()
            mDatabind.autoTipLayout.visibility = View.VISIBLE
            mDatabind.autoTipText.text = ResourceUtils.getString(R.string.not_auto_tips)
            return
        }

        // 有 iccid：请求下期套餐信息
        viewLifecycleOwner.lifecycleScope.launch {
            // The result is not read here, because updates arrive through cardNextBillUiState, and
            // the coroutine ends with the view's lifecycle.
            viewModel.getCardNextBill(iccid)
        }
    }

    /**
     * 渲染下期套餐信息
     */
    private fun showCardMessage(cardMessage: CardMessageBean) {
        // The guard skips setting the maximum and colours when the total is zero, which avoids a
        // 0/0 ratio. The bar then keeps its earlier maximum and colours.
        if (cardMessage.flowUsed + cardMessage.flowLeave > 0) {
            mDatabind.flowProgress.setMaxValue(cardMessage.flowUsed + cardMessage.flowLeave)
            // 已用超过总量的 90% 时切换颜色
            if (cardMessage.flowUsed.toFloat() / (cardMessage.flowUsed + cardMessage.flowLeave) > 0.9) {
                mDatabind.flowProgress.setGradientColors(false)
            } else {
                mDatabind.flowProgress.setGradientColors(true)
            }
        }

        // When both are zero, the no-flow text is shown in place of the flow content.
        if (cardMessage.flowUsed == 0 && cardMessage.flowLeave == 0) {
            mDatabind.noFlowText.visibility = View.VISIBLE
            mDatabind.flowContent.visibility = View.GONE
        } else {
            mDatabind.noFlowText.visibility = View.GONE
            mDatabind.flowContent.visibility = View.VISIBLE
        }

        // 进度绑定
        mDatabind.flowProgress.setValue(cardMessage.flowLeave.toFloat())
        mDatabind.flowLeaveText.text = StringUtils.format(cardMessage.flowLeave.toDouble() / 1024)
        mDatabind.flowUsedText.text = StringUtils.format(cardMessage.flowUsed.toDouble() / 1024)
        // With 2048 left and 1024 used, this passes 2.0, 1.0 and 3.0 to StringUtils.format.
        mDatabind.flowTotalText.text = StringUtils.format((cardMessage.flowLeave.toDouble() + cardMessage.flowUsed.toDouble()) / 1024)
        // billStartDate is inserted as it stands, with no formatting.
        mDatabind.effectiveDateText.text = "生效日期：${cardMessage.billStartDate}"
    }

    private inner class NextCardRetryClickListener : StateClickListener {
        /**
         * Retrying re-reads the iccid, so a still-missing iccid shows the tip again instead of
         * sending a request.
         */
        override fun onErrorClick(view: View) = refreshData()
        override fun onEmptyClick(view: View) = refreshData()
    }

    private class CardMessageObserver(
        private val function: (NextBillMsgUiState) -> Unit
    ) : Observer<NextBillMsgUiState> {
        override fun onChanged(t: NextBillMsgUiState) = function(t)
    }
}
