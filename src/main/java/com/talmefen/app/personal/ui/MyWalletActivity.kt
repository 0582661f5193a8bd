/*
 * Shows the balance and the recharge amounts, and pays for the chosen amount through PayManager.
 * recharge creates an order, saves its number in AppData.instance.orderNo and passes the result to
 * payManager.pay; every PayManager callback then runs checkOrder, which queries that saved number.
 * Only statusCode 2 leads to loadBalance(true), which refreshes the balance and closes the screen
 * with the result; any other answer only shows a toast.
 */
package com.talmefen.app.personal.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.EmptyViewModel
import com.talmefen.app.databinding.ActivityMyWalletBinding
import com.talmefen.app.pay.PayManager
import com.talmefen.app.pay.PayWayShow
import com.talmefen.app.personal.adapter.MoneyListAdapter
import com.talmefen.app.personal.source.MyWalletRepository
import com.talmefen.app.promotion.source.OrderRepository
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.widget.topbar.TopBar
import result.ApiResult
import kotlinx.coroutines.launch
import toast.ToastHelper

/**
 * Account balance recharge. Once the server reports the order paid, callers that wait for a result
 * get RESULT_OK with the new balance as the "money" extra.
 */
class MyWalletActivity : MviBaseActivity<EmptyViewModel, ActivityMyWalletBinding>() {
    private val repository = MyWalletRepository()
    private val moneyAdapter = MoneyListAdapter()
    /**
     * Starts as WX; initView applies it through selectPayType, so a box is ticked before any tap.
     */
    private var payType = PayWayShow.WX.type

    // Neither pay host reports the outcome, so every callback asks the server.
    private val payManager by lazy { PayManager(this, ::checkOrder, ::checkOrder, ::checkOrder) }

    override fun getLayoutId() = R.layout.activity_my_wallet

    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topBar.setTitle("我的钱包")
        mDatabind.rv.layoutManager = LinearLayoutManager(this)
        mDatabind.rv.adapter = moneyAdapter
        mDatabind.wechatPayLayout.setOnClickListener { selectPayType(PayWayShow.WX.type) }
        mDatabind.aliPayLayout.setOnClickListener { selectPayType(PayWayShow.ALI.type) }
        selectPayType(payType)
        mDatabind.payButton.setOnClickListener { recharge() }
    }

    override fun initData() {
        loadBalance(false)
        lifecycleScope.launch {
            when (val result = repository.getMoneyList()) {
                is ApiResult.Success -> moneyAdapter.setList(result.data)
                is ApiResult.Error -> ToastHelper.show(this@MyWalletActivity, result.exception.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the pay app goes through checkPayResult.
        payManager.checkPayResult()
    }

    private fun selectPayType(type: String) {
        payType = type
        // Exactly one box is ticked for WX or ALI; any other type would clear both while still
        // being stored.
        mDatabind.wechatPayCheckBox.isChecked = type == PayWayShow.WX.type
        mDatabind.aliPayCheckBox.isChecked = type == PayWayShow.ALI.type
    }

    private fun recharge() {
        // With no amount chosen, only the toast shows and the button never starts loading.
        val money = moneyAdapter.selectedMoney() ?: return ToastHelper.show(this, "请选择充值金额")
        // On success the spinner keeps running through payment until checkOrder stops it.
        mDatabind.payButton.startLoading()
        lifecycleScope.launch {
            when (val result = repository.recharge(money, payType)) {
                is ApiResult.Success -> {
                    // Saved before paying because checkOrder reads the order number back from
                    // AppData, not from this result.
                    AppData.instance.orderNo = result.data.orderNo
                    payManager.pay(result.data)
                }
                is ApiResult.Error -> {
                    mDatabind.payButton.stopLoading(true)
                    ToastHelper.show(this@MyWalletActivity, result.exception.message)
                }
            }
        }
    }

    private fun checkOrder() {
        // Stopped before the query, so the button works again whatever the server answers.
        mDatabind.payButton.stopLoading(true)
        lifecycleScope.launch {
            // A new repository is made for each check; any status other than 2 shows its
            // statusDesc and keeps the screen open.
            when (val result = OrderRepository().queryOrderPayStatus(AppData.instance.orderNo)) {
                is ApiResult.Success -> if (result.data.statusCode == 2) loadBalance(true)
                    else ToastHelper.show(this@MyWalletActivity, result.data.statusDesc)
                is ApiResult.Error -> ToastHelper.show(this@MyWalletActivity, result.exception.message)
            }
        }
    }

    /** Shows the balance; after a payment, returns it to the caller and closes. */
    private fun loadBalance(paid: Boolean) {
        lifecycleScope.launch {
            // A failed lookup returns silently: the old text stays and, after a payment, no result
            // is set and the screen stays open.
            val result = repository.getUserInfo(AppData.instance.mobile)
            if (result !is ApiResult.Success) return@launch
            // The converted text both fills the label and becomes the "money" extra, so the two
            // always match.
            val balance = StringUtils.strException(result.data.balance)
            mDatabind.balanceText.text = balance
            if (paid) {
                setResult(RESULT_OK, Intent().putExtra("money", balance))
                finish()
            }
        }
    }
}
