/*
 * Shows the current card's data usage on the home screen: remaining, used and total amounts, a
 * progress bar, a warning when usage is high, and the bill end date. It reads a HomeViewModel
 * shared with its parent fragment and starts a card-info request for AppData's iccid in initData.
 * The cardInfoUiState it observes is rendered through a ListLayoutManager that switches between
 * loading, content, empty and error layouts. Tapping the error or empty layout runs the same
 * refresh again.
 */
package com.talmefen.app.home.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import cn.lanretia.app.R

import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentHomeCardBinding
import com.talmefen.app.home.bean.CardInfoBean
import com.talmefen.app.home.viewmodel.HomeViewModel
import com.talmefen.app.utils.DimenUtils
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.StringUtils
import com.milarix.basemvvm.base.uistate.PageState

import kotlinx.coroutines.launch

import statelayout.ListLayoutManager
import statelayout.StateClickListener

class HomeCardFragment : MviBaseFragment<HomeViewModel, FragmentHomeCardBinding>() {
    private val tag: String = "HomeCardFragment"
    // Built for each new view in initView, so a recreated view gets its own state layouts.
    private lateinit var layoutManager: ListLayoutManager
    /**
     * Wraps flowContent in state layouts 290dp tall, with flow_empty as the empty layout. Both
     * error and empty clicks call refreshData.
     */
    private fun newLayoutManager() =
        ListLayoutManager.ListLayoutManagerBuilder(mDatabind.flowContent)
            .setHeight(DimenUtils.dp2px(290))
            .setEmptyLayout(R.layout.flow_empty)
            .setActionListener(object : StateClickListener {
                override fun onErrorClick(view: View) {
                    refreshData()
                }

                override fun onEmptyClick(view: View) {
                    refreshData()
                }
            }).build()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_card
    }

    override fun initView(savedInstanceState: Bundle?) {
        layoutManager = newLayoutManager()
    }

    /**
     * Scoped to the parent fragment, so this fragment shares the parent's HomeViewModel and its
     * state. requireParentFragment throws if this fragment is not nested in another fragment.
     */
    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(requireParentFragment()).get(HomeViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        refreshData()
    }

    override fun createObserver() {
        super.createObserver()
        // Observed with viewLifecycleOwner, so updates stop with the view and go to the
        // layoutManager built for that view in initView.
        viewModel.cardInfoUiState.observe(viewLifecycleOwner){
            when(it.pageState){
                PageState.LOADING -> {
                    Log.d(tag,"cardInfoUiState LOADING")
                    layoutManager.showLoading()
                }
                PageState.SUCCESS -> {
                    Log.d(tag,"cardInfoUiState SUCCESS")
                    layoutManager.showContent()
                    // SUCCESS without card data resets the widgets to zero instead of leaving the
                    // previous numbers.
                    val cardInfo = it.cardInfo
                    if (cardInfo != null) {
                        bindCardInfo(cardInfo)
                    } else {
                        resetCardView()
                    }
                }
                PageState.EMPTY -> {
                    Log.d(tag,"cardInfoUiState EMPTY")
                    layoutManager.showEmpty()
                }
                PageState.ERROR -> {
                    Log.d(tag,"cardInfoUiState ERROR")
                    ErrorHandler.handle(layoutManager,it.pageState)
                    layoutManager.showError()
                }
                else -> {}
            }
        }
    }

    private fun bindCardInfo(cardInfo: CardInfoBean){
        // The max and the warning are set only when the total is positive, which avoids dividing
        // by zero; a zero total keeps the bar's previous max and warning state. The ratio is used
        // over total as a float. For example, used 950 and left 50 give 0.95, which is above 0.9,
        // so the warning shows and the gradient switches to its false variant.
        if(cardInfo.flowUsed + cardInfo.flowLeave > 0){
            mDatabind.flowProgress.setMaxValue(cardInfo.flowUsed + cardInfo.flowLeave)
            if(cardInfo.flowUsed / (cardInfo.flowUsed + cardInfo.flowLeave).toFloat() > 0.9){
                mDatabind.flowProgress.setGradientColors(false)
                mDatabind.flowWarning.visibility = View.VISIBLE
            }else{
                mDatabind.flowWarning.visibility = View.GONE
                mDatabind.flowProgress.setGradientColors(true)
            }
        }
        // The bar shows the remaining amount against the total, not the used amount.
        mDatabind.flowProgress.setValue(cardInfo.flowLeave)
        // Amounts are divided by 1024 before formatting, so 2048 reaches formatFlow as 2.0.
        mDatabind.flowLeaveText.text = StringUtils.formatFlow(cardInfo.flowLeave / 1024.0)
        mDatabind.flowUsedText.text = StringUtils.formatFlow(cardInfo.flowUsed / 1024.0)
        // The total is summed as a Double before the division.
        mDatabind.flowTotalText.text = StringUtils.formatFlow((cardInfo.flowLeave.toDouble() + cardInfo.flowUsed) / 1024.0)
        // With no bill end date, only the expiry-date label is shown.
        if(TextUtils.isEmpty(cardInfo.billEndDate)){
            mDatabind.expireDateText.text = "到期日期："
        }else{
            mDatabind.expireDateText.text = "到期日期：" + cardInfo.billEndDate
        }
    }

    /**
     * Resets the usage widgets to zero; the expiry text keeps whatever it last showed.
     */
    private fun resetCardView(){
        mDatabind.flowWarning.visibility = View.GONE
        mDatabind.flowProgress.setGradientColors(true)
        mDatabind.flowProgress.setValue(0.0f)
        mDatabind.flowLeaveText.text = "0"
        mDatabind.flowUsedText.text = "0"
        mDatabind.flowTotalText.text = "0"
    }

    /**
     * With no iccid, the empty layout is shown and no request is made. The request runs in the
     * view's lifecycle scope, so it is cancelled when the view is destroyed.
     */
    private fun refreshData(){
        val iccid = AppData.instance.iccid
        if(TextUtils.isEmpty(iccid)){
            layoutManager.showEmpty()
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCardInfo(iccid)
        }
    }

    companion object {
        fun newInstance() = HomeCardFragment()
    }
}
