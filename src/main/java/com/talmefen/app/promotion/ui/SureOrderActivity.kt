package com.talmefen.app.promotion.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import bus.MessageBus
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivitySureOrderBinding
import com.talmefen.app.home.dialog.RepayDialog
import com.talmefen.app.home.dialog.TipsDialog
import com.talmefen.app.home.ui.BuyOrderPackageSuccessActivity
import com.talmefen.app.pay.PayManager
import com.talmefen.app.pay.PayWayShow
import com.talmefen.app.personal.dialog.TitleDialog
import com.talmefen.app.personal.dialog.ToastDialog
import com.talmefen.app.promotion.bean.CouponUsableListBean
import com.talmefen.app.promotion.bean.OrderBalanceBean
import com.talmefen.app.promotion.bean.PackageInfoBean
import com.talmefen.app.promotion.bean.UsableCouponListV3VO
import com.talmefen.app.promotion.viewmodel.SureOrderViewModel
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.webview.WebActivity
import com.milarix.basemvvm.base.uistate.PageState
import helper.ActivityNavigator
import helper.ToastHelper
import statelayout.ListLayoutManager
import statelayout.TopBarActionListener
import titlebar.TitleBar
import widget.MessageToast

import java.math.BigDecimal

class SureOrderActivity : MviBaseActivity<SureOrderViewModel, ActivitySureOrderBinding>() {
    private val payConfirmDialog: TitleDialog by lazy {
        TitleDialog(this, "请先完成支付", "我已支付", "未支付")
    }
    private val autoTipDialog: ToastDialog by lazy {
        ToastDialog(this, resources.getString(R.string.sure_order_auto_tip))
    }
    private val preCardToastDialog: ToastDialog by lazy {
        ToastDialog(this, resources.getString(R.string.pre_card_toast))
    }
    private val noticeDialog: ToastDialog by lazy {
        ToastDialog(
            this,
            resources.getString(R.string.sure_order_auto_tip)
        )
    }
    private var protocolChecked = false //协议是否勾选
    private var cardPayEnabled = false
    private var isRealName = false
    private var usableCouponCount = 0
    private var couponRuleCount = 0
    /**
     * These codes are sent as-is to createOrder. "3" also triggers the local balance check and the
     * second confirmation.
     */
    private var payType = "0" //0表示未选择，1微信，2支付宝，3金钱余额支付
    private var extraInfo = ""
    private var validityPeriod = "" //有效期
    private var couponId = "" //用户可用的优惠券id多个以逗号分割
    private val useBalanceDialog: TitleDialog by lazy {
        TitleDialog(this, "你确定使用余额支付吗？", "确认支付", "取消")
    }
    private val goRechargeDialog: TitleDialog by lazy {
        TitleDialog(this, "余额不足，请充值余额后订购", "去充值", "取消")
    }
    private val repayDialog: RepayDialog by lazy {
        RepayDialog(this)
    }
    private var repayOrderId = ""
    private var repayMessage = ""
    private var money = ""
    private var payAmount = BigDecimal("0")//实付金额
    /**
     * This defaults to on. updatePrepayVisibility and toggleProtocol are the only things that turn
     * it off.
     */
    private var prepayCardUsed = true

    /**
     * 更新预充值支付卡
     * false 有预充值支付卡
     */
    private fun updatePrepayVisibility(isShow: Boolean) {
        // true turns prepay off as well as hiding its rows, so payNow stops requiring the protocol
        // checkbox.
        if (isShow) {
            setPrepayCardUsed(false)
            binding.prepayCardLayout.visibility = View.GONE
            binding.protocolLayout.visibility = View.GONE
        } else {
            binding.prepayCardLayout.visibility = View.VISIBLE
            binding.protocolLayout.visibility = View.VISIBLE
        }

    }

    private val preChargeTipsDialog: TipsDialog by lazy {
        TipsDialog(
            this,
            resources.getString(R.string.pre_charge_info_title),
            resources.getString(R.string.pre_charge_info_content)
        )
    }
    private val commonTipsDialog: TipsDialog by lazy {
        TipsDialog(this)
    }

    private var couponDeduction = BigDecimal("0")//优惠券抵扣
    private var minimumAmount = "0" //最低支付金额
    private var noticeText = ""
    private var rebateAmount = "0" //返还金额
    private var cardBalance = "0" //卡片余额
    private var accountBalance = "0" //金钱余额
    private val payManager: PayManager by lazy {
        PayManager(
            activity = this,
            onCancel = {
                mViewModel.queryPayStatus(AppData.instance.orderNo)
            },
            onError = {
                mViewModel.queryPayStatus(AppData.instance.orderNo)

            },
            onSuccess = {
                mViewModel.queryPayStatus(AppData.instance.orderNo)
            }
        )
    }

    private fun applyOrderBalance(bean : OrderBalanceBean) {
        // These fields feed the payable calculation, so they must be set before
        // updateCouponAndPayable is called below.
        minimumAmount = bean.minimumAmount ?: "0.0"
        rebateAmount = bean.rebateAmount ?: "0.0"
        cardBalance = bean.cardBalance ?: "0"
        accountBalance = bean.accountBalance ?: "0"
        val ruleId = bean.couponId
        updateCouponAndPayable(true, ruleId, StringUtils.stringToBigDecimal(bean.couponTotalAmount))
        // Loading the order always starts with balance payment selected and the coupon row shown,
        // whatever cardPayEnabled is.
        payType = "3"
        //选中余额支付
        binding.balancePayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
        binding.wxPayLayout.background = null
        binding.aliPayLayout.background = null
        binding.balancePayCheck.isChecked = true
        binding.wxPayCheck.isChecked = false
        binding.aliPayCheck.isChecked = false
    }

    inner class ClickHandler {
        //选择支付宝
        fun selectAliPay() { //选择支付宝
            payType = "2"
            // Only balance payment forces the coupon row on. With card pay disabled, choosing
            // WeChat or Alipay hides the row and clears the selected coupon and deduction.
            updateCouponAndPayable(cardPayEnabled, couponId, couponDeduction)
            binding.aliPayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            binding.wxPayLayout.background = null
            binding.balancePayLayout.background = null
            binding.aliPayCheck.isChecked = true
            binding.wxPayCheck.isChecked = false
            binding.balancePayCheck.isChecked = false
        }

        //选择微信
        fun selectWxPay() {
            payType = "1"
            // Same rule as Alipay: the coupon is kept only while cardPayEnabled is true.
            updateCouponAndPayable(cardPayEnabled, couponId, couponDeduction)
            binding.wxPayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            binding.aliPayLayout.background = null
            binding.balancePayLayout.background = null
            binding.wxPayCheck.isChecked = true
            binding.balancePayCheck.isChecked = false
            binding.aliPayCheck.isChecked = false
        }
        //选择余额
        fun selectBalancePay() {
            payType = "3"
            // The current couponId is passed back in, because updateCouponAndPayable clears it
            // when it is given an empty id.
            updateCouponAndPayable(true, couponId, couponDeduction)
            //选中余额支付
            binding.balancePayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            binding.wxPayLayout.background = null
            binding.aliPayLayout.background = null
            binding.balancePayCheck.isChecked = true
            binding.wxPayCheck.isChecked = false
            binding.aliPayCheck.isChecked = false
        }

        fun payNow() { //立即支付
            if (payType == "0") {
                ToastHelper.show(this@SureOrderActivity, "请选择支付方式")
            } else {
                //如果开启了预充值，需要先同意协议
                if (prepayCardUsed && !protocolChecked) {
                    ToastHelper.show(this@SureOrderActivity, "请同意预充值卡服务协议")
                } else {
                    if (payType == "3") {
                        //余额支付的时候，需要判断余额是否足够支付
                        val card = StringUtils.stringToBigDecimal(cardBalance)
                        val account = StringUtils.stringToBigDecimal(accountBalance)
                        val totalBalance = card.add(account)
                        // Card and account balances are pooled. Equal to payAmount counts as
                        // enough. For example, card 30 plus account 20 is 50 against 60 due, so
                        // the recharge prompt opens.
                        if (totalBalance.compareTo(payAmount) < 0) {
                            goRechargeDialog.show()
                        } else {
                            //使用余额支付显示二次确认
                            useBalanceDialog.show()
                        }
                    } else {
                        mViewModel.createOrder(
                            showPreCard = prepayCardUsed,
                            priceInfoId = AppData.instance.priceInfoId,
                            activityId = AppData.instance.activityId,
                            deviceIds = AppData.instance.deviceIds,
                            payType = payType,
                            couponId = couponId,
                            extraInfo = AppData.instance.extraInfo
                        )
                    }
                }
            }
        }

        fun showPreCardToast() {
            preCardToastDialog.show()
        }

        fun showAutoTip() {
            autoTipDialog.show()
        }


        fun selectCoupon() {
            // The picker opens only when both counts are positive. The current comma-separated
            // couponId is passed along.
            if (usableCouponCount > 0 && couponRuleCount > 0) {
                val bundle = Bundle()
                bundle.putString("couponId", couponId)
                ActivityNavigator.startWithExtras(this@SureOrderActivity, bundle, CouponSelectActivity::class.java)
            }
        }

        /**
         * 补充参数
         */
        fun openSupplementArgument() {
            val bundle = Bundle()
            bundle.putString("url", "https://h5.app.example/pages/user/supplementArgument")
            ActivityNavigator.startWithExtras(this@SureOrderActivity, bundle, cls = WebActivity::class.java)
        }

        /**
         * 点击 协议
         */
        fun toggleProtocol() {
            // prepayCardUsed starts true, so the protocol must be checked until the user switches
            // prepay off here.
            if (prepayCardUsed) {
                setPrepayCardUsed(false)
                binding.protocolImage.setImageResource(R.mipmap.promotiom_unselect)
                binding.protocolLayout.visibility = View.GONE
            } else {
                setPrepayCardUsed(true)
                binding.protocolImage.setImageResource(R.mipmap.promotion_selected)
                binding.protocolLayout.visibility = View.VISIBLE
            }
        }

        fun showNotice(){
            noticeDialog.show()
            // The content is set every time the dialog opens, so it always shows the noticeText
            // from the launching intent.
            noticeDialog.setContent(noticeText)
        }
        /**
         * 预充值卡服务协议
         */
        fun showPreChargeInfo() {
            if (AppData.instance.isPreCharge()) {
                preChargeTipsDialog.show()
            } else {
                commonTipsDialog.show()
            }
        }
    }

    /**
     * 用户是否使用了预充值
     */
    private fun isPrepayCardUsed(): Boolean {
        return prepayCardUsed
    }

    private fun setPrepayCardUsed(used: Boolean) {
        prepayCardUsed = used
    }

    private fun updatePayWayVisibility(
        isShow: Boolean,
        list: List<PayWayShow>
    ) {
        // When card pay is off, WeChat and Alipay are both hidden, leaving balance payment as the
        // only choice.
        if (!isShow) {
            binding.wxPayLayout.visibility = View.GONE
            binding.aliPayLayout.visibility = View.GONE
        } else {
            if (list.isEmpty()) {
                binding.wxPayLayout.visibility = View.GONE
                binding.aliPayLayout.visibility = View.GONE
            } else {
                // This loop only switches rows on. ALI and WX entries each reveal their own row,
                // and any other entry is ignored.
                list.forEach { payWay ->
                    when (payWay) {
                        PayWayShow.ALI -> {
                            binding.aliPayLayout.visibility = View.VISIBLE
                        }
                        PayWayShow.WX -> {
                            binding.wxPayLayout.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }
            }
        }
    }
    override fun createObserver() {
        super.createObserver()
        MessageBus.get().with("coupon").observe(this) { coupon(it) }
        //获取订单展示信息
        mViewModel.orderInfoState.observe(this) {
            when (it.pageState) {
                PageState.LOADING -> {
                    layoutManager.showLoading()
                }
                PageState.SUCCESS -> {
                    layoutManager.showContent()
                    //获取是否显示预充值
                    cardPayEnabled = it.showCardPay
                    // The counts must be set before applyOrderBalance, because its coupon text
                    // reads usableCouponCount and couponRuleCount.
                    updateUsableCounts(it.couponUsableList)

                    //处理订单余额信息
                    applyOrderBalance(it.orderBalance)

                    //处理微信支付宝
                    updatePayWayVisibility(it.showCardPay, it.payWayList)

                    //处理有效期
                    showValidityPeriod(it.packageInfo)

                    // A null autoRenewal compares as not false, so the prepay card and protocol
                    // rows stay visible.
                    updatePrepayVisibility(it.packageInfo.autoRenewal == false)

                }
                PageState.EMPTY -> {
                    layoutManager.showEmpty()
                }
                PageState.ERROR -> {
                    ErrorHandler.handle(layoutManager, it.pageState)
                    layoutManager.showError()
                }
                else -> {}
            }
        }
        //创建订单
        mViewModel.createOrderState.observe(this) {
            when (it.pageState) {
                PageState.LOADING -> {
                    //显示loading
                    binding.submitButton.showLoading()
                }
                PageState.SUCCESS -> {
                    binding.submitButton.finishLoading(true)
                    //显示支付弹窗
                    AppData.instance.orderNo = it.order.orderNo
                    payManager.pay(it.order)
                }
                PageState.EMPTY -> {
                    binding.submitButton.finishLoading(true)
                    // EMPTY means no payable order came back. With no order number stored, or with
                    // balance payment, that is treated as already ordered. Otherwise the stored
                    // order number is checked with the server.
                    if (TextUtils.isEmpty(AppData.instance.orderNo) || payType == "3") {//如果没有获取到订单直接订购成功
                        if (isRealName) {
                            MessageBus.get().with("go_navigation_data").value =
                                "3"
                            finish()
                        } else {//直接显示订购成功页面
                            ActivityNavigator.start(
                                this@SureOrderActivity,
                                BuyOrderPackageSuccessActivity::class.java
                            )
                            finish()
                        }
                    } else {
                        if (payType != "3") {
                            mViewModel.queryPayStatus(AppData.instance.orderNo)
                        }
                    }
                }
                PageState.ERROR -> {
                    binding.submitButton.finishLoading(true)
                    if (TextUtils.isEmpty(it.repayInfo)) {
                        MessageToast(this@SureOrderActivity, it.pageState.errorInfo.b()).show()
                    } else {
                        showRepayMessage(it.repayInfo!!)
                    }
                }
                else -> {}
            }
        }

        //获取订单支付状态
        mViewModel.payStatusState.observe(this) {
            when (it.pageState) {
                PageState.SUCCESS -> {
                    dismissLoading()

                    val statusBean = it.payStatus
                    MessageToast(this, statusBean.statusDesc).show()
                    // Only status code 2 leaves the screen. Any other code just shows its
                    // description.
                    if (statusBean.statusCode == 2) {
                        // Real-name users are sent back through the "go_navigation_data" bus with
                        // "3" instead of opening the success page.
                        if (isRealName) {
                            MessageBus.get().with("go_navigation_data").value =
                                "3"
                            finish()
                        } else {//直接显示订购成功页面
                            ActivityNavigator.start(
                                this@SureOrderActivity,
                                BuyOrderPackageSuccessActivity::class.java
                            )
                            finish()
                        }

                    }
                }

                PageState.LOADING -> {
                    showLoading()
                }

                PageState.EMPTY -> {
                    dismissLoading()
                    ToastUtils.show(
                        binding.titleBar,
                        "获取的数据为空"
                    )
                }

                PageState.ERROR -> {
                    dismissLoading()
                    ToastUtils.showError(
                        binding.titleBar,
                        it.pageState
                    )
                }
                else -> {

                }
            }
        }
        //取消订单
        mViewModel.cancelOrderState.observe(this) {
            when (it) {
                PageState.SUCCESS -> {
                    dismissLoading()
                    MessageToast(this, "取消订单成功").show()
                }

                PageState.LOADING -> {
                    showLoading()
                }

                PageState.ERROR -> {
                    dismissLoading()
                    ToastUtils.showError(
                        binding.titleBar,
                        it
                    )
                }
                else -> {

                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_sure_order

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.setClick(ClickHandler())
        isRealName = intent.getBooleanExtra("isreal", false)
        noticeText = intent.getStringExtra("noticeText") ?: ""
        // The currency suffix is stripped so the price parses as a number. For example, "29.9元"
        // becomes "29.9".
        money = AppData.instance.price.replace("元", "")
        if (TextUtils.isEmpty(noticeText)) {
            binding.noticeLayout.visibility = View.GONE
            binding.protocolCheckBox.setOnCheckedChangeListener { _, isChecked ->
                protocolChecked = isChecked
            }
        } else {
            binding.noticeContentText.text = noticeText
            binding.protocolCheckBox.setOnCheckedChangeListener { _, isChecked ->
                protocolChecked = isChecked
            }
        }
        binding.packageNameText.text = AppData.instance.packageName

        //支付二次确认弹窗
        payConfirmDialog.setOnResultListener {
            if (it == "sure") {
                payManager.setPaying(false)
                payConfirmDialog.dismiss()
                mViewModel.queryPayStatus(AppData.instance.orderNo)
            } else {
                //未支付
                payConfirmDialog.dismiss()
            }
        }
        useBalanceDialog.setOnResultListener {//确定使用余额支付
            if (it == "sure") {
                mViewModel.createOrder(
                    showPreCard = isPrepayCardUsed(),
                    priceInfoId = AppData.instance.priceInfoId,
                    activityId = AppData.instance.activityId,
                    deviceIds = AppData.instance.deviceIds,
                    payType = payType,
                    couponId = couponId,
                    extraInfo = AppData.instance.extraInfo
                )
                useBalanceDialog.dismiss()
            } else {
                useBalanceDialog.dismiss()
            }
        }
        goRechargeDialog.setOnResultListener {//余额不足跳转去充值
            if (it == "sure") {
                val intent =
                    Intent(this@SureOrderActivity, PreCardRechargeActivity::class.java)
                rechargeLauncher.launch(intent)
                goRechargeDialog.dismiss()
            } else {
                goRechargeDialog.dismiss()
            }
        }
        repayDialog.setOnActionListener {
            // These action strings must match the ones RepayDialog sends. "cancle" cancels the
            // order, and "pay" retries payment for it.
            if (it == "cancle") {
                mViewModel.cancelOrder(repayOrderId)
                repayDialog.dismiss()
            } else if (it == "pay") {//调用立刻支付接口
                mViewModel.repayOrder(repayOrderId)
                repayDialog.dismiss()
            }
        }
        //价格等信息
        binding.priceText.text = AppData.instance.price
        binding.moneyText.text = money
        binding.packageNameText.text = AppData.instance.packageName
    }

    override fun getTitleBar(): TitleBar = binding.titleBar

    private val layoutManager: ListLayoutManager by lazy {
        ListLayoutManager
            .ListLayoutManagerBuilder(binding.contentLayout)
            .setClickable(true)
            .setOnActionListener(ReloadListener())
            .build()
    }

    private inner class ReloadListener : TopBarActionListener {
        override fun onEmptyClick(view: View) {
            loadOrderData()
        }

        override fun onErrorClick(view: View) {
            loadOrderData()
        }
    }

    override fun initData() {
        super.initData()
        loadOrderData()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, which includes coming back from an external
        // payment app.
        payManager.checkPayResult()
    }

    private fun loadOrderData() {
        mViewModel.getOrderInfo(
            packageIds = AppData.instance.packageIds,
            priceInfoId = AppData.instance.priceInfoId,
            activityId = AppData.instance.activityId,
            deviceIds = AppData.instance.deviceIds
        )
    }

    private fun coupon(any: Any?) {
        //获取可用优惠券列表
        val usableCouponListV3VOList: MutableList<UsableCouponListV3VO> =
            any as MutableList<UsableCouponListV3VO>
        if (usableCouponListV3VOList.size > 0) {
            //有可用优惠券
            var ruleId = ""
            var deAmount = BigDecimal("0")
            // Ids are joined with commas and the amounts summed. For example, ids a and b with 5
            // and 3 give "a,b" and a deduction of 8.
            usableCouponListV3VOList.forEach {
                if (ruleId.isEmpty()){
                    ruleId = it.couponId!!
                }else{
                    ruleId = "$ruleId,${it.couponId!!}"
                }
                val amount = StringUtils.stringToBigDecimal(it.couponAmount)
                deAmount = deAmount.add(amount)
            }
            updateCouponAndPayable(true, ruleId, deAmount)
        } else {
            // An empty selection clears the coupon and shows the usable count again.
            updateCouponAndPayable(true, "", BigDecimal("0"))
        }
    }

    /**
     * This is registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity starts.
     */
    private val rechargeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data ?: return@registerForActivityResult
                val newBalance = data.getStringExtra("money")
                if (newBalance != null && !TextUtils.isEmpty(newBalance)) {
                    // Only cardBalance is updated. payAmount is not recalculated, but the next
                    // balance check in payNow uses the new figure.
                    cardBalance = newBalance
                }
            }
        }

    /**
     * 展示有效期
     */
    private fun showValidityPeriod(packageInfoBean: PackageInfoBean) {
        var startTime = packageInfoBean?.startTime ?: "unknown"
        var endTime = packageInfoBean?.endTime ?: "unknown"
        // Times such as "yyyy-MM-dd HH:mm:ss" are cut to the date part. Shorter strings are kept
        // as they are, and null becomes "unknown".
        if (startTime.length >= 10) {
            startTime = startTime.substring(0, 10)
        }
        if (endTime.length >= 10) {
            endTime = endTime.substring(0, 10)
        }
        // The period is stored in AppData as well as shown here.
        AppData.instance.validityPeriod = "$startTime" + "至" + endTime
        binding.validityText.text = AppData.instance.validityPeriod
    }

    /**
     * 更新优惠券可用数量
     */
    private fun updateUsableCounts(bean: CouponUsableListBean?) {
        // Null lists leave the previous counts unchanged.
        bean?.let {
            it.usableCouponListV3VOList?.let { list -> usableCouponCount = list.size }
            it.couponRuleV3VOList?.let { list -> couponRuleCount = list.size }
        }
    }

    /**
     * 更新优惠券抵扣以及支付金额等显示
     */
    private fun updateCouponAndPayable(
        showCoupon: Boolean,
        ruleId: String?,
        deduction: BigDecimal
    ) {
        if (showCoupon) {
            binding.couponLayout.visibility = View.VISIBLE
            // An empty id shows either the usable count or "暂无可用", and resets both the selected
            // coupon and the deduction to none.
            if (TextUtils.isEmpty(ruleId)) {
                if (usableCouponCount > 0 && couponRuleCount > 0) {
                    //展示可用优惠券
                    val couponShow = "${usableCouponCount} 张可用"
                    binding.couponText.text = couponShow
                    binding.couponText.setTextColor(ResourceUtils.getColor(R.color.white))
                    binding.couponText.setBackgroundResource(R.drawable.red_text_shape)
                } else {
                    //展示暂无可用
                    val couponShow = "暂无可用"
                    binding.couponText.text = couponShow
                    binding.couponText.setTextColor(ResourceUtils.getColor(R.color.grey_text_color_tip))
                    binding.couponText.setBackgroundColor(ResourceUtils.getColor(R.color.app_main_bg_select_coupon))
                }
                couponId = ""
                couponDeduction = BigDecimal("0")

            } else {
                //选择了优惠券
                //展示优惠金额
                val couponShow = "-${deduction}元"
                binding.couponText.text = couponShow
                binding.couponText.setTextColor(ResourceUtils.getColor(R.color.app_color))
                binding.couponText.setBackgroundColor(ResourceUtils.getColor(R.color.app_main_bg_select_coupon))
                couponId = ruleId!!
                couponDeduction = deduction

            }

        } else {
            binding.couponLayout.visibility = View.GONE
            couponId = ""
            couponDeduction = BigDecimal("0")
        }

        //更新应付金额
        val moneyNew = StringUtils.stringToBigDecimal(money).subtract(couponDeduction)
        var totalPayable = moneyNew
        val minPey = StringUtils.stringToBigDecimal(minimumAmount)
        //返还金额
        val rebate = StringUtils.stringToBigDecimal(rebateAmount)
        //高于最低支付金额时减去返还金额，但不低于最低支付金额
        if (moneyNew.compareTo(minPey) > 0) {
            // Above the minimum, the rebate is taken off but the result is clamped back up to the
            // minimum. For example, 90 - 20 = 70 stays 70, while 90 - 100 = -10 becomes a minimum
            // of 5. At or below the minimum the rebate is not applied at all.
            totalPayable = moneyNew.subtract(rebate)
            totalPayable = totalPayable.coerceAtLeast(minPey)
        }
        payAmount = totalPayable
        binding.payAmountText.text =
            StringUtils.formatAmount(totalPayable.toDouble())
    }

    //如果订单有未完成部分支付的操作，需要重新进行支付
    private fun showRepayMessage(orderId: String) {
        try {
            // Reset the paying flag and close the "已支付/未支付" prompt so it does not stack on top of
            // the repay dialog.
            payManager.setPaying(false)
            payConfirmDialog.dismiss()
            // The value is expected as "orderId|message". Without a '|' the index 1 lookup throws,
            // the catch only logs it, and the repay dialog is not shown.
            repayOrderId = orderId.split("|")[0]
            repayMessage = orderId.split("|")[1]
            repayDialog.show()
            repayDialog.setMessage(repayMessage)
        } catch (e: Exception) {
            Log.e("TAG", "in setRepayMessage error is ${e.message}")
            e.printStackTrace()
        }
    }
}
