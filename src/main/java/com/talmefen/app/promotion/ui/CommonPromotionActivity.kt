package com.talmefen.app.promotion.ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityCommonPromotionBinding
import com.talmefen.app.pay.PayConfig
import com.talmefen.app.pay.PayManager
import com.talmefen.app.pay.PayWayShow
import com.talmefen.app.personal.ui.IdInfoActivity
import com.talmefen.app.promotion.adapter.CommonPromotionAdapter
import com.talmefen.app.promotion.bean.CommonPromotionListBean
import com.talmefen.app.promotion.viewmodel.SalePromotionViewModel
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.widget.topbar.TopBar
import com.milarix.basemvvm.base.uistate.PageState
import eventbus.EventBus
import kotlinx.coroutines.launch
import navigation.ActivityNavigator
import toast.ToastHelper

//充值档位活动：选一档充值，送券
class CommonPromotionActivity : MviBaseActivity<SalePromotionViewModel, ActivityCommonPromotionBinding>() {
    private val adapter = CommonPromotionAdapter()
    private var selected: CommonPromotionListBean? = null
    private var payType = ""
    private var activityId = ""
    private var certificate = ""
    private var groupPackageId = ""
    private var needCheck = true
    private var must = false

    // Whatever the pay app reports, the server's order status decides.
    private val payManager by lazy {
        PayManager(this, { query() }, { query() }, { query() })
    }

    override fun getLayoutId() = R.layout.activity_common_promotion

    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        activityId = intent.getStringExtra("activityId") ?: ""
        certificate = intent.getStringExtra("certificate") ?: ""
        needCheck = intent.getBooleanExtra("needCheck", true)
        must = intent.getBooleanExtra("must", false)
        groupPackageId = intent.getStringExtra("groupPackageId") ?: ""
        mDatabind.rv.layoutManager = LinearLayoutManager(this)
        mDatabind.rv.adapter = adapter
        adapter.setOnClickAction { selected = it }
        mDatabind.wechatPayLayout.setOnClickListener { selectPayType("1") }
        mDatabind.aliPayLayout.setOnClickListener { selectPayType("2") }
        mDatabind.payButton.setOnClickListener { submitPay() }
    }

    private fun selectPayType(type: String) {
        payType = type
        mDatabind.wechatPayCheckBox.isChecked = type == "1"
        mDatabind.aliPayCheckBox.isChecked = type == "2"
    }

    private fun submitPay() {
        val item = selected ?: return ToastHelper.show(this, "请选择充值金额")
        if (payType.isEmpty()) return ToastHelper.show(this, "请选择支付方式")
        mViewModel.activityRecharge(
            item.moneyConfigId.orEmpty(), activityId, item.rechargeAmount.orEmpty(), payType,
            AppData.instance.iccid, groupPackageId, certificate
        )
    }

    private fun query() = mViewModel.queryOrderPayStatus(AppData.instance.orderNo)

    private fun load() {
        mViewModel.getPromotionList(activityId, AppData.instance.iccid)
        lifecycleScope.launch {
            val ways = PayConfig.getPayWays()
            mDatabind.wechatPayLayout.isVisible = PayWayShow.WX in ways
            mDatabind.aliPayLayout.isVisible = PayWayShow.ALI in ways
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.checkActState.observe(this) { state ->
            when (state.pageState) {
                PageState.LOADING -> showLoading("检测中...")
                PageState.SUCCESS -> {
                    hideLoading()
                    // Identity info first: IdInfoActivity comes back here with needCheck false.
                    if (state.needCheck) {
                        val bundle = Bundle()
                        bundle.putString("activityId", activityId)
                        bundle.putString("type", "2")
                        bundle.putBoolean("must", must)
                        ActivityNavigator.startActivityWithBundle(this, bundle, IdInfoActivity::class.java)
                        finish()
                    } else load()
                }
                else -> {
                    hideLoading()
                    ToastHelper.show(this, state.pageState.errorInfo.errorMsg.ifEmpty { "获取的数据为空" })
                    finish()
                }
            }
        }
        mViewModel.promotionList.observe(this) { adapter.setList(it) }
        mViewModel.errorMessage.observe(this) { ToastHelper.show(this, it) }
        mViewModel.rechargeLoading.observe(this) {
            if (it) mDatabind.payButton.startLoading() else mDatabind.payButton.stopLoading(true)
        }
        mViewModel.payInfo.observe(this) {
            AppData.instance.orderNo = it.orderNo
            payManager.pay(it)
        }
        mViewModel.orderPayStatus.observe(this) { state ->
            when (state.pageState) {
                PageState.LOADING -> showLoading()
                PageState.SUCCESS -> {
                    hideLoading()
                    ToastHelper.show(this, state.orderPayStatus.statusDesc)
                    if (state.orderPayStatus.statusCode == 2) {
                        val bundle = Bundle()
                        bundle.putString("orderNum", AppData.instance.orderNo)
                        ActivityNavigator.startActivityWithBundle(this, bundle, PromotionRechargeSuccessActivity::class.java)
                        finish()
                    }
                }
                else -> {
                    hideLoading()
                    ToastUtils.showError(mDatabind.topBar, state.pageState)
                }
            }
        }
    }

    override fun initData() {
        if (needCheck) mViewModel.checkIdentity(AppData.instance.iccid, activityId) else load()
    }

    override fun onResume() {
        super.onResume()
        payManager.checkPayResult()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        finishActivity()
        return true
    }

    override fun finishActivity() {
        if (must) EventBus.getInstance().with("mustJoin").value = true
        finish()
    }
}
