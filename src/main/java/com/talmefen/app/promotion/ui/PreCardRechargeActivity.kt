/*
 * Recharges the pre-charge card through PreCardRechargeViewModel and PayManager. initData loads
 * the amount list and the card balance; the pay button sends the chosen amount, the pay type and
 * AppData's iccid to recharge, and a successful rechargeState saves the order number in AppData
 * and starts payment. Every PayManager callback runs checkOrder, which queries that order
 * directly; statusCode 2 sets paid and reloads the balance. The paid flag links checkOrder to the
 * balance observer: once it is set, the next successful balance fills the label and then closes
 * the screen.
 */
package com.talmefen.app.promotion.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityPreCardRechargeBinding
import com.talmefen.app.pay.PayManager
import com.talmefen.app.pay.PayWayShow
import com.talmefen.app.personal.adapter.MoneyListAdapter
import com.talmefen.app.promotion.source.OrderRepository
import com.talmefen.app.promotion.viewmodel.PreCardRechargeViewModel
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.widget.topbar.TopBar
import com.milarix.basemvvm.base.uistate.PageState
import result.ApiResult
import kotlinx.coroutines.launch
import toast.ToastHelper

/**
 * Recharges the current pre-charge card. Once the server reports the order paid, callers that
 * wait for a result get RESULT_OK with the card's new balance as the "money" extra.
 */
class PreCardRechargeActivity : MviBaseActivity<PreCardRechargeViewModel, ActivityPreCardRechargeBinding>() {
    private val moneyAdapter = MoneyListAdapter()
    private var payType = PayWayShow.WX.type
    /**
     * Never reset once set; until then, balance answers only update the label.
     */
    private var paid = false

    // Neither pay host reports the outcome, so every callback asks the server.
    private val payManager by lazy { PayManager(this, ::checkOrder, ::checkOrder, ::checkOrder) }

    override fun getLayoutId() = R.layout.activity_pre_card_recharge

    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topBar.setTitle("预充值")
        mDatabind.rv.layoutManager = LinearLayoutManager(this)
        mDatabind.rv.adapter = moneyAdapter
        mDatabind.wechatPayLayout.setOnClickListener { selectPayType(PayWayShow.WX.type) }
        mDatabind.aliPayLayout.setOnClickListener { selectPayType(PayWayShow.ALI.type) }
        // Ticks the WX box to match the default before any tap.
        selectPayType(payType)
        mDatabind.payButton.setOnClickListener {
            // With no amount chosen, only the toast shows and no request is made.
            val money = moneyAdapter.selectedMoney() ?: return@setOnClickListener ToastHelper.show(this, "请选择充值金额")
            viewModel.recharge(money, payType, AppData.instance.iccid)
        }
    }

    override fun createObserver() {
        // LOADING and any other states leave the list as it is.
        viewModel.moneyListState.observe(this) {
            if (it.pageState == PageState.SUCCESS) moneyAdapter.setList(it.moneyList)
            if (it.pageState == PageState.ERROR) ToastUtils.showError(mDatabind.rv, it.pageState)
        }
        viewModel.balanceState.observe(this) {
            // Non-success states are ignored, so a failed reload after payment leaves the screen
            // open.
            if (it.pageState != PageState.SUCCESS) return@observe
            // A null balance is shown and returned as an empty string.
            val balance = it.preCardBalanceBean.preCardBalance.orEmpty()
            mDatabind.preCardMoney.text = balance
            if (paid) {
                setResult(RESULT_OK, Intent().putExtra("money", balance))
                finish()
            }
        }
        viewModel.rechargeState.observe(this) {
            when (it.pageState) {
                PageState.LOADING -> mDatabind.payButton.startLoading()
                // The spinner keeps running through payment until checkOrder stops it.
                PageState.SUCCESS -> {
                    AppData.instance.orderNo = it.payInfoBean.orderNo
                    payManager.pay(it.payInfoBean)
                }
                PageState.ERROR -> {
                    mDatabind.payButton.stopLoading(true)
                    ToastUtils.showError(mDatabind.payButton, it.pageState)
                }
                else -> mDatabind.payButton.stopLoading(true)
            }
        }
    }

    override fun initData() {
        viewModel.getMoneyList()
        // paid is still false here, so this load only fills the label.
        viewModel.getPreCardMoneyByIccid(AppData.instance.iccid)
    }

    override fun onResume() {
        super.onResume()
        payManager.checkPayResult()
    }

    private fun selectPayType(type: String) {
        payType = type
        mDatabind.wechatPayCheckBox.isChecked = type == PayWayShow.WX.type
        mDatabind.aliPayCheckBox.isChecked = type == PayWayShow.ALI.type
    }

    private fun checkOrder() {
        // Stopped before querying, so the button works again whatever the answer.
        mDatabind.payButton.stopLoading(true)
        lifecycleScope.launch {
            when (val result = OrderRepository().queryOrderPayStatus(AppData.instance.orderNo)) {
                is ApiResult.Success -> if (result.data.statusCode == 2) {
                    // Set before the reload so the balance observer sees it when the new balance
                    // arrives.
                    paid = true
                    viewModel.getPreCardMoneyByIccid(AppData.instance.iccid)
                } else ToastHelper.show(this@PreCardRechargeActivity, result.data.statusDesc)
                is ApiResult.Error -> ToastHelper.show(this@PreCardRechargeActivity, result.exception.message)
            }
        }
    }
}
