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

    private val layoutManager by lazy {
        ListLayoutManager.ListLayoutManagerBuilder(mDatabind.f)
            .setHeight(DimenUtils.dp2px(290))
            .setActionListener(NextCardRetryClickListener())
            .build()
    }

    companion object {
        fun newInstance() = HomeNextCardFragment()
    }

    private fun resetViews() {
        mDatabind.a.setGradientColors(true)
        mDatabind.a.setValue(0.0f)
        mDatabind.m.text = "0"
        mDatabind.n.text = "0"
        mDatabind.l.text = "0"
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.cardNextBillUiState.observe(viewLifecycleOwner, CardMessageObserver { uiState ->
            when (uiState.pageState) {
                PageState.SUCCESS -> {
                    layoutManager.showContent()
                    // Tip d is hidden on success because EMPTY or a missing iccid may have shown
                    // it earlier.
                    mDatabind.d.visibility = View.GONE
                    val data = uiState.nextBillMsg
                    if (data == null) {
                        // A successful response with no data resets the ring and all three amounts
                        // to zero.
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
                // EMPTY still shows the content layout, with tip d visible.
                PageState.EMPTY -> {
                    layoutManager.showContent()
                    mDatabind.d.visibility = View.VISIBLE
                    if (AppData.instance.autoRenewal) {
                        mDatabind.e.text = ResourceUtils.getString(R.string.auto_tips)
                    } else {
                        mDatabind.e.text = ResourceUtils.getString(R.string.not_auto_tips)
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
            // Without an iccid, no request is made. The not-auto tip is shown whatever the auto
            // flags are.
            layoutManager.showContent()
            mDatabind.d.visibility = View.VISIBLE
            mDatabind.e.text = ResourceUtils.getString(R.string.not_auto_tips)
            return
        }

        // 有 iccid：请求下期套餐信息
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCardNextBill(iccid)
        }
    }

    /**
     * 渲染下期套餐信息
     */
    private fun showCardMessage(cardMessage: CardMessageBean) {
        // A total of zero skips this block. That avoids dividing by zero and a max of 0, but it
        // also leaves the previous gradient setting in place.
        if (cardMessage.flowUsed + cardMessage.flowLeave > 0) {
            mDatabind.a.setMaxValue(cardMessage.flowUsed + cardMessage.flowLeave)
            // 已用超过总量的 90% 时切换颜色
            if (cardMessage.flowUsed.toFloat() / (cardMessage.flowUsed + cardMessage.flowLeave) > 0.9) {
                mDatabind.a.setGradientColors(false)
            } else {
                mDatabind.a.setGradientColors(true)
            }
        }

        // When both are zero, view i is shown in place of g.
        if (cardMessage.flowUsed == 0 && cardMessage.flowLeave == 0) {
            mDatabind.i.visibility = View.VISIBLE
            mDatabind.g.visibility = View.GONE
        } else {
            mDatabind.i.visibility = View.GONE
            mDatabind.g.visibility = View.VISIBLE
        }

        // 进度绑定
        mDatabind.a.setValue(cardMessage.flowLeave.toFloat())
        mDatabind.m.text = StringUtils.format(cardMessage.flowLeave.toDouble() / 1024)
        mDatabind.n.text = StringUtils.format(cardMessage.flowUsed.toDouble() / 1024)
        mDatabind.l.text = StringUtils.format((cardMessage.flowLeave.toDouble() + cardMessage.flowUsed.toDouble()) / 1024)
        mDatabind.c.text = "生效日期：${cardMessage.billStartDate}"
    }

    private inner class NextCardRetryClickListener : StateClickListener {
        override fun onErrorClick(view: View) = refreshData()
        override fun onEmptyClick(view: View) = refreshData()
    }

    private class CardMessageObserver(
        private val function: (NextBillMsgUiState) -> Unit
    ) : Observer<NextBillMsgUiState> {
        override fun onChanged(t: NextBillMsgUiState) = function(t)
    }
}
