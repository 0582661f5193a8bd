package com.talmefen.app.promotion.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.lanretia.app.R
import com.bumptech.glide.Glide
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivitySalePromotionOneBinding
import com.talmefen.app.widget.topbar.TopBar
import com.talmefen.app.home.bean.PayInfoBean
import com.talmefen.app.pay.PayConfig
import com.talmefen.app.pay.PayManager
import com.talmefen.app.pay.PayWayShow
import com.talmefen.app.personal.dialog.TitleDialog
import com.talmefen.app.personal.ui.IdInfoActivity
import com.talmefen.app.promotion.viewmodel.SalePromotionViewModel
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.ToastUtils
import com.milarix.basemvvm.base.uistate.PageState
import eventbus.EventBus
import navigation.ActivityNavigator
import kotlinx.coroutines.launch
import toast.ToastHelper

class SalePromotionOneActivity : MviBaseActivity<SalePromotionViewModel, ActivitySalePromotionOneBinding>(){

    /**
     * "-1" is the no-selection value checked in submitPay.
     */
    var payType = "-1"
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val payTipDialog by lazy {
        TitleDialog(
            this,
            "请先完成支付",
            "我已支付",
            "未支付"
        )
    }
    var moneyConfigId = ""
    var activityId = ""
    var payAmount = ""
    private var groupPackageId = ""
    private var certificate = ""
    private var needCheck = true

    var must = false

    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun isLoadingCancelable() = true

    private val payManager: PayManager by lazy {
        PayManager(
            this,
            {
                mViewModel.queryOrderPayStatus(AppData.instance.orderNo)
            },
            {
                // The second pay callback does not query at once: it shows loading and asks for
                // the order status 3000 ms later.
                showLoading()
                mainHandler.postDelayed({
                    mViewModel.queryOrderPayStatus(AppData.instance.orderNo)
                }, 3000)
            }
        )
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.checkActState.observe(this) { state ->

            when (state.pageState) {

                PageState.SUCCESS -> {
                    hideLoading()
                    // When identity info is needed, this page is replaced by IdInfoActivity with
                    // type "1" and the same "must" flag, so the user does not come back here.
                    if (state.needCheck){
                        val bundle = Bundle()
                        bundle.putString("activityId", activityId)
                        bundle.putString("type", "1")
                        bundle.putBoolean("must", must)
                        ActivityNavigator.startActivityWithBundle(this, bundle, IdInfoActivity::class.java)
                        finish()
                    }else{
                        mViewModel.getSalePromotionDetail(activityId, AppData.instance.iccid)
                        queryPayConfig()
                    }
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastHelper(this, state.pageState.errorInfo.errorMsg).show()
                    finish()
                }

                PageState.EMPTY -> {
                    hideLoading()
                    ToastHelper(
                        this,
                        ResourceUtils.getString(R.string.app_main_empty_data)
                    ).show()
                    finish()
                }

                PageState.LOADING -> showLoading("检测中...")

                else -> {}
            }

        }

        mViewModel.activityDetail.observe(mDatabind.lifecycleOwner!!) {
            it.activityImagesUrl?.let { url ->
                Glide.with(this).load(url).into(mDatabind.activityImage)
            }
            it.activityDetailImagesUrl?.let { url ->
                Glide.with(this).load(url).into(mDatabind.activityDetailImage)
            }
            it.moneyConfigId?.let { id ->
                moneyConfigId = id
            }
            // The amount is shown on the button and later sent back unchanged as the pay amount on
            // submit.
            it.payAmount?.let { money ->
                mDatabind.payButton.text = "支付${money}元 立即激活"
                payAmount = money
            }
        }

        // Error "214" comes back here to be shown; other errors are toasted by the view model.
        mViewModel.errorMessage.observe(this) { ToastHelper.show(this, it) }

        mViewModel.rechargeLoading.observe(mDatabind.lifecycleOwner!!) {
            if (it) {
                mDatabind.payButton.startLoading()
            } else {
                mDatabind.payButton.stopLoading(true)
            }
        }

        mViewModel.payInfo.observe(mDatabind.lifecycleOwner!!, Observer<PayInfoBean?> { payInfo ->
            if (payInfo != null) {
                // The order number goes into the shared cache before payment starts, because the
                // pay callbacks and the "我已支付" answer all query status by reading it back from
                // there.
                AppData.instance.orderNo = payInfo.orderNo
                payManager.pay(payInfo)
            } else {
                if (!TextUtils.isEmpty(AppData.instance.orderNo)) {
                    mViewModel.queryOrderPayStatus(AppData.instance.orderNo)
                } else {
                    // With no pay info and no stored order number, the success screen opens
                    // directly with an empty "orderNum" and this page closes.
                    val bundle = Bundle()
                    bundle.putString("type", "1")
                    bundle.putString("orderNum", AppData.instance.orderNo)
                    ActivityNavigator.startActivityWithBundle(this, bundle, PromotionRechargeSuccessActivity::class.java)
                    finish()
                }
            }
        })

        mViewModel.orderPayStatus.observe(this) { state ->

            when (state.pageState) {
                PageState.EMPTY -> {
                    hideLoading()
                    ToastUtils.showMessage(mDatabind.topBar, "获取的数据为空")
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastUtils.showError(mDatabind.topBar, state.pageState)
                }

                PageState.SUCCESS -> {
                    val orderPayStatus = state.orderPayStatus
                    hideLoading()
                    ToastHelper(this, orderPayStatus.statusDesc).show()
                    // Only status code 2 leads to the success screen. Any other code just shows
                    // its description and leaves the user here to pay or retry.
                    if (orderPayStatus.statusCode == 2){
                        val bundle = Bundle()
                        bundle.putString("orderNum", AppData.instance.orderNo)
                        ActivityNavigator.startActivityWithBundle(this, bundle, PromotionRechargeSuccessActivity::class.java)
                        finish()
                    }
                }

                PageState.LOADING -> showLoading()

                else -> {}
            }

        }
    }


    override fun initData() {
        super.initData()
        // The identity check runs first by default. Detail and pay ways load only once the check
        // succeeds without asking for identity info.
        if (needCheck){
            mViewModel.checkIdentity(AppData.instance.iccid,activityId)
        }else{
            mViewModel.getSalePromotionDetail(activityId, AppData.instance.iccid)
            queryPayConfig()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.click = PayTypeSelector()
        // Missing extras fall back to empty strings, needCheck true and must false.
        activityId = intent.getStringExtra("activityId") ?: ""
        certificate = intent.getStringExtra("certificate") ?: ""
        needCheck = intent.getBooleanExtra("needCheck", true)
        must = intent.getBooleanExtra("must",false)
        groupPackageId = intent.getStringExtra("groupPackageId")?:""
        // "sure" turns off the pay loading, closes the dialog and queries the order. "cancel" only
        // turns off loading and closes it.
        payTipDialog.setOnSelectListener {
            if (it == "sure") {
                payManager.setWaitingForResult(false)
                payTipDialog.dismiss()
                mViewModel.queryOrderPayStatus(AppData.instance.orderNo)
            }

            if (it == "cancel") {
                payManager.setWaitingForResult(false)
                payTipDialog.dismiss()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_sale_promotion_one


    inner class PayTypeSelector {
        fun selectPayTypeOne() {
            payType = "1"
            mDatabind.payTypeOneCheck.setImageResource(R.mipmap.bg_select_rb)
            mDatabind.payTypeTwoCheck.setImageResource(R.mipmap.bg_unselect_rb)
        }

        fun selectPayTypeTwo() {
            payType = "2"
            mDatabind.payTypeOneCheck.setImageResource(R.mipmap.bg_unselect_rb)
            mDatabind.payTypeTwoCheck.setImageResource(R.mipmap.bg_select_rb)
        }

        fun submitPay() {
            // "-1" means no pay way has been picked yet. Submitting is refused until one of the
            // selector methods sets "1" or "2".
            if (payType == "-1") {
                ToastHelper.show(this@SalePromotionOneActivity, "请选择支付方式")
                return
            }
            mViewModel.activityRecharge(
                moneyConfigId,
                activityId,
                payAmount,
                payType,
                AppData.instance.iccid,
                groupPackageId,
                certificate
            )
        }
    }

    private fun queryPayConfig() {
        mViewModel.viewModelScope.launch {
            val payConfigs = PayConfig.getPayWays()
            // An empty list hides both pay layouts. A non-empty list only turns listed ways
            // visible, so unlisted ways keep the visibility the layout gives them.
            if (payConfigs.isEmpty()) {
                mDatabind.wxPayLayout.visibility = View.GONE
                mDatabind.aliPayLayout.visibility = View.GONE
            } else {
                payConfigs.forEach {
                    when (it) {
                        PayWayShow.ALI -> mDatabind.aliPayLayout.visibility = View.VISIBLE
                        PayWayShow.WX -> mDatabind.wxPayLayout.visibility = View.VISIBLE
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is routed through exitWithResult so the "mustJoin" event is posted when required.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithResult()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun exitWithResult(){
        // For a mandatory join, leaving posts true on "mustJoin" before finishing, whichever way
        // the page is closed.
        if(must){
            EventBus.getInstance().with("mustJoin").value = true
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        payManager.checkPayResult()
    }

    override fun finishActivity() {
        // Closing from the title bar takes the same path as the back key.
        exitWithResult()
    }
}
