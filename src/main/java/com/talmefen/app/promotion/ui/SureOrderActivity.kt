/*
 * Drives an order confirmation screen for a package. It loads page data through the view model,
 * fills in balances, coupons, pay ways and the validity period, and lets the user pick a payment
 * method before an order is created. The pay type, coupon choice and balance figures live in
 * fields shared by the click handler, the LiveData observers and updateCouponAndPayable, which
 * recomputes payAmount whenever any of them changes. Submitting calls orderPackage and hands a
 * successful result to PayManager. PayManager's callbacks and the confirm dialog then query the
 * pay status, and a completed status leaves the screen.
 */
package com.talmefen.app.promotion.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import eventbus.EventBus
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
import navigation.ActivityNavigator
import toast.ToastHelper
import statelayout.ListLayoutManager
import statelayout.StateClickListener
import com.talmefen.app.widget.topbar.TopBar

import java.math.BigDecimal

class SureOrderActivity : MviBaseActivity<SureOrderViewModel, ActivitySureOrderBinding>() {
    /**
     * Its "sure" choice, wired in initView, clears PayManager's waiting flag and re-queries the
     * pay status. Lazy creation defers building the dialog until first use, when the activity can
     * serve as its context.
     */
    private val payConfirmDialog: TitleDialog by lazy {
        TitleDialog(this, "请先完成支付", "我已支付", "未支付")
    }
    private val autoTipDialog: ToastDialog by lazy {
        ToastDialog(this, resources.getString(R.string.sure_order_auto_tip))
    }
    private val preCardToastDialog: ToastDialog by lazy {
        ToastDialog(this, resources.getString(R.string.pre_card_toast))
    }
    /**
     * Built with the same text as autoTipDialog; clickNotice replaces its content with noticeText
     * each time it is shown.
     */
    private val noticeDialog: ToastDialog by lazy {
        ToastDialog(
            this,
            resources.getString(R.string.sure_order_auto_tip)
        )
    }
    /**
     * Kept in step with cbAgreeAgreement by the listener set in initView; submit checks it only
     * while prepayCardUsed is true.
     */
    private var protocolChecked = false //协议是否勾选
    /**
     * Copied from supportCompositePay on each page load. The WeChat and Alipay handlers pass it as
     * showCoupon, so when it is false, picking either method hides the coupon row and drops any
     * chosen coupon.
     */
    private var cardPayEnabled = false
    private var isRealName = false
    /**
     * Set by updateUsableCounts, together with couponRuleCount. Both must be above zero for
     * selectCoupon to open the picker and for the "N 张可用" badge to show.
     */
    private var usableCouponCount = 0
    private var couponRuleCount = 0
    /**
     * The code is also sent to orderPackage. "3" additionally routes submit through the balance
     * check and makes an empty order response count as a finished purchase.
     */
    private var payType = "0" //0表示未选择，1微信，2支付宝，3金钱余额支付
    private var extraInfo = ""
    private var validityPeriod = "" //有效期
    /**
     * Written only by updateCouponAndPayable, which clears it to "" whenever no coupon applies.
     */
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
    /**
     * Filled by showRepayMessage from the error response and used as the target of closeOrder or
     * payAgain.
     */
    private var repayOrderId = ""
    private var repayMessage = ""
    /**
     * The sale price with 元 removed. Coupon deduction and rebate are subtracted from this base.
     */
    private var money = ""
    /**
     * Recomputed only in updateCouponAndPayable; submit compares the combined card and account
     * balances against it.
     */
    private var payAmount = BigDecimal("0")//实付金额
    /**
     * This defaults to on. updatePrepayVisibility and clickProtocol are the only things that turn
     * it off.
     */
    private var prepayCardUsed = true

    /**
     * 更新预充值支付卡
     * false 有预充值支付卡
     */
    private fun updatePrepayVisibility(isShow: Boolean) {
        // true turns prepay off as well as hiding its rows, so submit stops requiring the protocol
        // checkbox.
        if (isShow) {
            setPrepayCardUsed(false)
            mDatabind.protocolCheckBox.visibility = View.GONE
            mDatabind.llServiceAgree.visibility = View.GONE
        } else {
            mDatabind.protocolCheckBox.visibility = View.VISIBLE
            mDatabind.llServiceAgree.visibility = View.VISIBLE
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

    /**
     * Holds the deduction currently applied, so the pay method handlers can re-run
     * updateCouponAndPayable without losing the chosen coupon.
     */
    private var couponDeduction = BigDecimal("0")//优惠券抵扣
    private var minimumAmount = "0" //最低支付金额
    private var noticeText = ""
    private var rebateAmount = "0" //返还金额
    private var cardBalance = "0" //卡片余额
    private var accountBalance = "0" //金钱余额
    /**
     * Every outcome, whether cancel, error or success, re-queries the server for the order number
     * stored in AppData. The screen's next step therefore comes from the payStatus observer, not
     * from the client-side result.
     */
    private val payManager: PayManager by lazy {
        PayManager(
            activity = this,
            onCancel = {
                viewModel.queryOrderPayStatus(AppData.instance.orderNo)
            },
            onError = {
                viewModel.queryOrderPayStatus(AppData.instance.orderNo)

            },
            onSuccess = {
                viewModel.queryOrderPayStatus(AppData.instance.orderNo)
            }
        )
    }

    /**
     * Stores the balance figures before calling updateCouponAndPayable, so the payable amount uses
     * this load's minimum and rebate. An empty bean.couponId falls back to the count badge with
     * zero deduction. Balance payment is then preselected, which always keeps the coupon row
     * visible.
     */
    private fun applyOrderBalance(bean : OrderBalanceBean) {
        minimumAmount = bean.minimumAmount ?: "0.0"
        rebateAmount = bean.rebateAmount ?: "0.0"
        cardBalance = bean.cardBalance ?: "0"
        accountBalance = bean.accountBalance ?: "0"
        val ruleId = bean.couponId
        updateCouponAndPayable(true, ruleId, StringUtils.stringToBigDecimal(bean.couponTotalAmount))
        payType = "3"
        //选中余额支付
        mDatabind.balanceLayout.setBackgroundResource(R.drawable.bg_pay_selected)
        mDatabind.wechatPayView.background = null
        mDatabind.aliPayLayout.background = null
        mDatabind.balanceRow.isChecked = true
        mDatabind.wechatRow.isChecked = false
        mDatabind.aliPayRow.isChecked = false
    }

    /**
     * Set as the layout's event handler in initView; its methods are the entry points for taps on
     * the screen.
     */
    inner class ClickHandler {
        //选择支付宝
        fun selectAliPay() { //选择支付宝
            payType = "2"
            // Re-running the payable calculation with the stored coupon keeps the total current.
            // When cardPayEnabled is false, this call also clears couponId and couponDeduction.
            updateCouponAndPayable(cardPayEnabled, couponId, couponDeduction)
            mDatabind.aliPayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            mDatabind.wechatPayView.background = null
            mDatabind.balanceLayout.background = null
            mDatabind.aliPayRow.isChecked = true
            mDatabind.wechatRow.isChecked = false
            mDatabind.balanceRow.isChecked = false
        }

        //选择微信
        fun selectWechat() {
            payType = "1"
            updateCouponAndPayable(cardPayEnabled, couponId, couponDeduction)
            mDatabind.wechatPayView.setBackgroundResource(R.drawable.bg_pay_selected)
            mDatabind.aliPayLayout.background = null
            mDatabind.balanceLayout.background = null
            mDatabind.wechatRow.isChecked = true
            mDatabind.balanceRow.isChecked = false
            mDatabind.aliPayRow.isChecked = false
        }
        //选择余额
        fun selectBalance() {
            payType = "3"
            // Always shows the coupon row, but a coupon cleared by an earlier WeChat or Alipay
            // switch stays cleared, because the stored couponId is passed as it is.
            updateCouponAndPayable(true, couponId, couponDeduction)
            //选中余额支付
            mDatabind.balanceLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            mDatabind.wechatPayView.background = null
            mDatabind.aliPayLayout.background = null
            mDatabind.balanceRow.isChecked = true
            mDatabind.wechatRow.isChecked = false
            mDatabind.aliPayRow.isChecked = false
        }

        fun submit() { //立即支付
            // The checks run in order: a pay method must be chosen, then the protocol must be
            // agreed while prepay is on, and for balance payment the balance must be sufficient.
            // Only WeChat and Alipay create the order straight away.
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
                        if (totalBalance.compareTo(payAmount) < 0) {
                            goRechargeDialog.show()
                        } else {
                            //使用余额支付显示二次确认
                            useBalanceDialog.show()
                        }
                    } else {
                        createOrder()
                    }
                }
            }
        }

        fun clickPreCardToast() {
            preCardToastDialog.show()
        }

        fun showAutoTip() {
            autoTipDialog.show()
        }

        fun clickBackIcon() = finish()

        fun clickFooter() {}


        fun selectCoupon() {
            // Passes the current comma-separated couponId to the picker. The picker's result comes
            // back through the "coupon" event observed in createObserver.
            if (usableCouponCount > 0 && couponRuleCount > 0) {
                val bundle = Bundle()
                bundle.putString("couponId", couponId)
                ActivityNavigator.startActivityWithBundle(this@SureOrderActivity, bundle, CouponSelectActivity::class.java)
            }
        }

        /**
         * 补充参数
         */
        fun clickSupplement() {
            val bundle = Bundle()
            bundle.putString("url", "https://h5.app.example/pages/user/supplementArgument")
            ActivityNavigator.startActivityWithBundle(this@SureOrderActivity, bundle, WebActivity::class.java)
        }

        /**
         * 点击 协议
         */
        fun clickProtocol() {
            // Toggles the prepay flag together with the autoOrder icon and the service agreement
            // row. Turning it back on makes submit require protocolChecked again.
            if (prepayCardUsed) {
                setPrepayCardUsed(false)
                mDatabind.autoOrder.setImageResource(R.mipmap.promotiom_unselect)
                mDatabind.llServiceAgree.visibility = View.GONE
            } else {
                setPrepayCardUsed(true)
                mDatabind.autoOrder.setImageResource(R.mipmap.promotion_selected)
                mDatabind.llServiceAgree.visibility = View.VISIBLE
            }
        }

        fun clickNotice(){
            // The content is replaced after show, so the dialog is first built with the auto-tip
            // string and then displays the notice passed in the intent.
            noticeDialog.show()
            noticeDialog.updateContent(noticeText)
        }
        /**
         * 预充值卡服务协议
         */
        fun clickPreChargeTips() {
            // The global precharge flag chooses between the titled pre-charge dialog and the
            // TipsDialog built without text.
            if (AppData.instance.precharge) {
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
        // Only rows named in the list are made visible. A row absent from a non-empty list keeps
        // whatever visibility it had, and other enum values are ignored.
        if (!isShow) {
            mDatabind.wechatPayView.visibility = View.GONE
            mDatabind.aliPayLayout.visibility = View.GONE
        } else {
            if (list.isEmpty()) {
                mDatabind.wechatPayView.visibility = View.GONE
                mDatabind.aliPayLayout.visibility = View.GONE
            } else {
                list.forEach { payWay ->
                    when (payWay) {
                        PayWayShow.ALI -> {
                            mDatabind.aliPayLayout.visibility = View.VISIBLE
                        }
                        PayWayShow.WX -> {
                            mDatabind.wechatPayView.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }
            }
        }
    }
    override fun createObserver() {
        super.createObserver()
        // Receives coupon selections from CouponSelectActivity and hands the raw value to coupon,
        // which treats it as a list of UsableCouponListV3VO.
        EventBus.getInstance().with("coupon").observe(this) { coupon(it) }
        //获取订单展示信息
        viewModel.pageData.observe(this) {
            when (it.pageState) {
                PageState.LOADING -> {
                    layoutManager.showLoading()
                }
                PageState.SUCCESS -> {
                    layoutManager.showContent()
                    //获取是否显示预充值
                    cardPayEnabled = it.supportCompositePay
                    updateUsableCounts(it.usableCoupon)

                    //处理订单余额信息
                    applyOrderBalance(it.orderBalanceBean)

                    //处理微信支付宝
                    updatePayWayVisibility(it.supportCompositePay, it.payWays)

                    //处理有效期
                    showValidityPeriod(it.packageInfo)

                    // Only an explicit false hides the prepay rows and turns prepay off. True or
                    // null keeps the rows shown and leaves prepayCardUsed as it was.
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
        viewModel.payInfo.observe(this) {
            when (it.pageState) {
                PageState.LOADING -> {
                    //显示loading
                    mDatabind.submitButton.startLoading()
                }
                PageState.SUCCESS -> {
                    mDatabind.submitButton.stopLoading(true)
                    //显示支付弹窗
                    AppData.instance.orderNo = it.orderPackageInfo.orderNo
                    payManager.pay(it.orderPackageInfo)
                }
                PageState.EMPTY -> {
                    mDatabind.submitButton.stopLoading(true)
                    // An empty response with no known order number, or with balance payment, is
                    // treated as a finished purchase. Otherwise the stored order's status is
                    // fetched.
                    if (TextUtils.isEmpty(AppData.instance.orderNo) || payType == "3") {//如果没有获取到订单直接订购成功
                        if (isRealName) {
                            // In the real-name flow the screen posts "3" on the go_navigation_data
                            // channel and closes, instead of opening
                            // BuyOrderPackageSuccessActivity.
                            EventBus.getInstance().with("go_navigation_data").value =
                                "3"
                            finish()
                        } else {//直接显示订购成功页面
                            ActivityNavigator.startActivity(
                                this@SureOrderActivity,
                                BuyOrderPackageSuccessActivity::class.java
                            )
                            finish()
                        }
                    } else {
                        if (payType != "3") {
                            viewModel.queryOrderPayStatus(AppData.instance.orderNo)
                        }
                    }
                }
                PageState.ERROR -> {
                    mDatabind.submitButton.stopLoading(true)
                    // A non-empty repayMessage marks an order with an unfinished partial payment.
                    // showRepayMessage reads it as order id and name separated by '|', and shows
                    // the repay dialog instead of a toast.
                    if (TextUtils.isEmpty(it.repayMessage)) {
                        ToastHelper.show(this@SureOrderActivity, it.pageState.errorInfo.errorMsg)
                    } else {
                        showRepayMessage(it.repayMessage!!)
                    }
                }
                else -> {}
            }
        }

        //获取订单支付状态
        viewModel.payStatus.observe(this) {
            when (it.pageState) {
                PageState.SUCCESS -> {
                    hideLoading()

                    val statusBean = it.orderPayStatus
                    ToastHelper.show(this, statusBean.statusDesc)
                    // Only status code 2 leaves the screen, using the same real-name split as an
                    // empty order response. Any other code only shows statusDesc.
                    if (statusBean.statusCode == 2) {
                        if (isRealName) {
                            EventBus.getInstance().with("go_navigation_data").value =
                                "3"
                            finish()
                        } else {//直接显示订购成功页面
                            ActivityNavigator.startActivity(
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
                    hideLoading()
                    ToastUtils.showMessage(
                        mDatabind.topBar,
                        "获取的数据为空"
                    )
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastUtils.showError(
                        mDatabind.topBar,
                        it.pageState
                    )
                }
                else -> {

                }
            }
        }
        //取消订单
        viewModel.pageState.observe(this) {
            // This stream reports the result of closeOrder, which is triggered by the repay
            // dialog's cancel choice.
            when (it) {
                PageState.SUCCESS -> {
                    hideLoading()
                    ToastHelper.show(this, "取消订单成功")
                }

                PageState.LOADING -> {
                    showLoading()
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastUtils.showError(
                        mDatabind.topBar,
                        it
                    )
                }
                else -> {

                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_sure_order

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.setEventHandler(ClickHandler())
        // The coupon row's tap goes through the bound handler's selectCoupon, which checks both
        // coupon counts first.
        mDatabind.couponWrapper.setOnClickListener { mDatabind.eventHandler?.selectCoupon() }
        // Decides later whether success posts to go_navigation_data or opens the success page.
        isRealName = intent.getBooleanExtra("isreal", false)
        noticeText = intent.getStringExtra("noticeText") ?: ""
        // Example: a salePrice of "99元" becomes "99", the base of every payable calculation.
        money = AppData.instance.salePrice.replace("元", "")
        // Both branches keep protocolChecked in step with the checkbox; they differ only in
        // whether the notice row shows.
        if (TextUtils.isEmpty(noticeText)) {
            mDatabind.noticeView.visibility = View.GONE
            mDatabind.cbAgreeAgreement.setOnCheckedChangeListener { _, isChecked ->
                protocolChecked = isChecked
            }
        } else {
            mDatabind.tvNotice.text = noticeText
            mDatabind.cbAgreeAgreement.setOnCheckedChangeListener { _, isChecked ->
                protocolChecked = isChecked
            }
        }
        mDatabind.packageName.text = AppData.instance.agentPackageName

        //支付二次确认弹窗
        payConfirmDialog.setOnSelectListener {
            // "sure" (我已支付) stops PayManager waiting and asks the server for the real status. The
            // other choice only closes the dialog.
            if (it == "sure") {
                payManager.setWaitingForResult(false)
                payConfirmDialog.dismiss()
                viewModel.queryOrderPayStatus(AppData.instance.orderNo)
            } else {
                //未支付
                payConfirmDialog.dismiss()
            }
        }
        useBalanceDialog.setOnSelectListener {//确定使用余额支付
            if (it == "sure") {
                // The balance check already passed in submit, so confirming goes straight to order
                // creation.
                createOrder()
                useBalanceDialog.dismiss()
            } else {
                useBalanceDialog.dismiss()
            }
        }
        goRechargeDialog.setOnSelectListener {//余额不足跳转去充值
            if (it == "sure") {
                val intent =
                    Intent(this@SureOrderActivity, PreCardRechargeActivity::class.java)
                // The recharge result only updates cardBalance in rechargeLauncher; the user must
                // tap submit again to pay.
                rechargeLauncher.launch(intent)
                goRechargeDialog.dismiss()
            } else {
                goRechargeDialog.dismiss()
            }
        }
        repayDialog.setOnPayListener {
            // ORDER_CANCEL cancels the order, and ORDER_PAY retries payment for it.
            if (it == RepayDialog.ORDER_CANCEL) {
                viewModel.closeOrder(repayOrderId)
                repayDialog.dismiss()
            } else if (it == RepayDialog.ORDER_PAY) {//调用立刻支付接口
                viewModel.payAgain(repayOrderId)
                repayDialog.dismiss()
            }
        }
        //价格等信息
        mDatabind.packageMoney.text = AppData.instance.salePrice
        mDatabind.payMoneyOri.text = money
        mDatabind.packageName.text = AppData.instance.agentPackageName
    }

    override fun getTitleBar(): TopBar = mDatabind.topBar

    /**
     * Switches orderScrollView between the loading, content, empty and error states driven by the
     * pageData observer.
     */
    private val layoutManager: ListLayoutManager by lazy {
        ListLayoutManager
            .ListLayoutManagerBuilder(mDatabind.orderScrollView)
            .setActionListener(ReloadListener())
            .build()
    }

    private inner class ReloadListener : StateClickListener {
        /**
         * Tapping the empty or error state reloads the page data using the same intent extras.
         */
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
        // Called on every resume, so the pay result check repeats each time the user returns to
        // this screen.
        payManager.checkPayResult()
    }

    private fun loadOrderData() {
        // Missing intent extras are sent as empty strings rather than stopping the request.
        viewModel.getPageData(
            intent.getStringExtra("agentPackageId") ?: "",
            AppData.instance.packageType,
            AppData.instance.iccid,
            intent.getStringExtra("packageId") ?: ""
        )
    }

    private fun createOrder() {
        // couponId is sent as one comma-separated string, empty when no coupon applies. The prepay
        // flag reflects clickProtocol and the package's autoRenewal value.
        viewModel.orderPackage(
            isPrepayCardUsed(),
            AppData.instance.packageType,
            AppData.instance.iccid,
            intent.getStringExtra("packageId") ?: "",
            payType,
            couponId,
            AppData.instance.participateCardType
        )
    }

    private fun coupon(selection: Any?) {
        //获取可用优惠券列表
        val usableCouponListV3VOList: MutableList<UsableCouponListV3VO> =
            selection as MutableList<UsableCouponListV3VO>
        // Example: coupons with ids a and b and amounts 5 and 3 give ruleId "a,b" and deduction 8.
        // An empty list clears the coupon and shows the count badge again.
        if (usableCouponListV3VOList.size > 0) {
            //有可用优惠券
            var ruleId = ""
            var deduction = BigDecimal("0")
            usableCouponListV3VOList.forEach {
                if (ruleId.isEmpty()){
                    // A coupon with a null id throws here, because the id is asserted non-null.
                    ruleId = it.couponId!!
                }else{
                    ruleId = "$ruleId,${it.couponId!!}"
                }
                val amount = StringUtils.stringToBigDecimal(it.couponAmount)
                deduction = deduction.add(amount)
            }
            updateCouponAndPayable(true, ruleId, deduction)
        } else {
            updateCouponAndPayable(true, "", BigDecimal("0"))
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val rechargeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data ?: return@registerForActivityResult
                val newBalance = data.getStringExtra("money")
                if (newBalance != null && !TextUtils.isEmpty(newBalance)) {
                    // Only cardBalance is updated. payAmount is not recalculated, but the next
                    // balance check in submit uses the new figure.
                    cardBalance = newBalance
                }
            }
        }

    /**
     * 展示有效期
     */
    private fun showValidityPeriod(packageInfoBean: PackageInfoBean) {
        // A null time becomes "unknown". Values of ten or more characters keep only their first
        // ten, and the joined range is also stored in AppData.validityPeriod.
        var startTime = packageInfoBean?.startTime ?: "unknown"
        var endTime = packageInfoBean?.endTime ?: "unknown"
        if (startTime.length >= 10) {
            startTime = startTime.substring(0, 10)
        }
        if (endTime.length >= 10) {
            endTime = endTime.substring(0, 10)
        }
        AppData.instance.validityPeriod = "$startTime" + "至" + endTime
        mDatabind.packageTime.text = AppData.instance.validityPeriod
    }

    /**
     * 更新优惠券可用数量
     */
    private fun updateUsableCounts(bean: CouponUsableListBean?) {
        // A null bean or list leaves the previous count unchanged, so a reload that lacks a list
        // keeps the old figure.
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
        // With showCoupon false, the row hides and the coupon is dropped. With an empty ruleId,
        // the row shows either the count badge or 暂无可用, and the coupon is also cleared.
        if (showCoupon) {
            mDatabind.couponWrapper.visibility = View.VISIBLE
            if (TextUtils.isEmpty(ruleId)) {
                if (usableCouponCount > 0 && couponRuleCount > 0) {
                    //展示可用优惠券
                    val couponShow = "${usableCouponCount} 张可用"
                    mDatabind.tvCouponSelect.text = couponShow
                    mDatabind.tvCouponSelect.setTextColor(ResourceUtils.getColor(R.color.white))
                    mDatabind.tvCouponSelect.setBackgroundResource(R.drawable.red_text_shape)
                } else {
                    //展示暂无可用
                    val couponShow = "暂无可用"
                    mDatabind.tvCouponSelect.text = couponShow
                    mDatabind.tvCouponSelect.setTextColor(ResourceUtils.getColor(R.color.grey_text_color_tip))
                    mDatabind.tvCouponSelect.setBackgroundColor(ResourceUtils.getColor(R.color.app_main_bg_select_coupon))
                }
                couponId = ""
                couponDeduction = BigDecimal("0")

            } else {
                //选择了优惠券
                //展示优惠金额
                val couponShow = "-${deduction}元"
                mDatabind.tvCouponSelect.text = couponShow
                mDatabind.tvCouponSelect.setTextColor(ResourceUtils.getColor(R.color.app_color))
                mDatabind.tvCouponSelect.setBackgroundColor(ResourceUtils.getColor(R.color.app_main_bg_select_coupon))
                couponId = ruleId!!
                couponDeduction = deduction

            }

        } else {
            mDatabind.couponWrapper.visibility = View.GONE
            couponId = ""
            couponDeduction = BigDecimal("0")
        }

        //更新应付金额
        val discountedAmount = StringUtils.stringToBigDecimal(money).subtract(couponDeduction)
        var totalPayable = discountedAmount
        val minPay = StringUtils.stringToBigDecimal(minimumAmount)
        //返还金额
        val rebate = StringUtils.stringToBigDecimal(rebateAmount)
        //高于最低支付金额时减去返还金额，但不低于最低支付金额
        if (discountedAmount.compareTo(minPay) > 0) {
            totalPayable = discountedAmount.subtract(rebate)
            totalPayable = totalPayable.coerceAtLeast(minPay)
        }
        payAmount = totalPayable
        // The displayed text goes through a double, while payAmount itself stays a BigDecimal for
        // the balance comparison.
        mDatabind.payMoney.text =
            StringUtils.formatDecimal(totalPayable.toDouble())
    }

    //如果订单有未完成部分支付的操作，需要重新进行支付
    private fun showRepayMessage(errorMsg: String) {
        try {
            // Stops PayManager waiting and closes the confirm dialog, so only the repay dialog
            // remains on screen.
            payManager.setWaitingForResult(false)
            payConfirmDialog.dismiss()
            // Example: "123|Name" gives order id 123 and order name Name. Without a '|', reading
            // index 1 throws, the catch logs the error and no repay dialog appears.
            repayOrderId = errorMsg.split("|")[0]
            repayMessage = errorMsg.split("|")[1]
            repayDialog.show()
            repayDialog.setOrderName(repayMessage)
        } catch (e: Exception) {
            Log.e("TAG", "in setRepayMessage error is ${e.message}")
            e.printStackTrace()
        }
    }
}
