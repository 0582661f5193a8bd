/*
 * Runs the purchase page for a pre-card package. The page loads the package detail and the coupon
 * list through the view model, shows the price, validity, coupon and pay-way options, then checks
 * the user's choices and places an order. initView wires the adapter and dialogs, initData starts
 * the requests, and createObserver turns each LiveData update into UI changes or navigation.
 * submitPay either orders at once or goes through the balance dialogs. A returned payInfo starts
 * PayManager, and the order's pay status is then queried until the page closes. Mutable string
 * fields such as payType, couponId, couponAmount and canPay, together with the AppData singleton
 * (orderNo, packageId, iccid), carry state between these steps.
 */
package com.talmefen.app.home.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityPreCardPayBinding
import com.talmefen.app.home.adapter.PreCardPackageAdapter
import com.talmefen.app.home.bean.PreCardPackageDetailBean
import com.talmefen.app.home.dialog.CouponSelectDialog
import com.talmefen.app.home.dialog.RepayDialog
import com.talmefen.app.home.dialog.TipsDialog
import com.talmefen.app.pay.PayConfig
import com.talmefen.app.pay.PayManager
import com.talmefen.app.pay.PayWayShow
import com.talmefen.app.personal.dialog.TitleDialog
import com.talmefen.app.personal.dialog.ToastDialog
import com.talmefen.app.personal.viewmodel.PreCardPayViewModel
import com.talmefen.app.promotion.ui.PreCardRechargeActivity
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.webview.WebActivity
import com.milarix.basemvvm.base.uistate.PageState
import eventbus.EventBus
import kotlinx.coroutines.launch
import statelayout.ListLayoutManager
import statelayout.StateClickListener
import com.talmefen.app.widget.topbar.TopBar
import navigation.ActivityNavigator
import toast.ToastHelper

class PreCardPayActivity : MviBaseActivity<PreCardPayViewModel, ActivityPreCardPayBinding>() {
    /**
     * Taken from the "isreal" intent extra. When true, a finished purchase posts "3" on the
     * "go_navigation_data" bus and closes the page. Otherwise it opens
     * BuyOrderPackageSuccessActivity first.
     */
    var isReal = false
    lateinit var preCardPackageAdapter: PreCardPackageAdapter
    /**
     * The pay-way selectors set "1" for WeChat, "2" for Alipay and "3" for balance. submitPay
     * refuses "0", and the coupon dialog opens only for "3".
     */
    var payType = "0" // 默认无支付方式
    private var packageId = ""
    private var agentPackageId = ""
    /**
     * An empty value means no coupon. The coupon dialog sets it, and resetPaymentState clears it.
     */
    var couponId = ""
    /**
     * Set by a tap on a precharge amount. submitPay requires it whenever the precharge list has
     * items.
     */
    var prechargeConfigId = ""
    /**
     * Filled only on the balance-pay path of setDataInfo and used only in the sufficiency sum in
     * submitPay.
     */
    var amount = ""
    var balance = ""  // 余额
    var packagePrice = ""  // 总销售金额
    var payOrderId = ""  // 待支付订单
    private var payOrderName = ""  // 待支付订单标题
    private var couponCount = ""  // 优惠券张数
    /**
     * Starts at "0" so that the sum in submitPay adds nothing while no coupon is chosen.
     */
    var couponAmount = "0"  // 选择的优惠券金额
    var agreementChecked = false
    /**
     * Turns false when the chosen coupon is not smaller than the package price. submitPay then
     * returns without any message.
     */
    var canPay = true
    // 列表布局管理器
    private val stateLayoutManager: ListLayoutManager by lazy {
        // A click on the error or the empty view reloads the package detail, as a retry.
        ListLayoutManager.ListLayoutManagerBuilder(mDatabind.contentLayout)
            .setActionListener(object : StateClickListener {
                override fun onErrorClick(view: View) {
                    loadPackageDetail()
                }

                override fun onEmptyClick(view: View) {
                    loadPackageDetail()
                }

            })
            .build()
    }

    /**
     * All three callbacks given to PayManager do the same thing: they query the pay status of the
     * order number held in AppData.
     */
    private val payManager by lazy {
        PayManager(
            this@PreCardPayActivity,
            { viewModel.queryOrderPayStatus(AppData.instance.orderNo) },
            { viewModel.queryOrderPayStatus(AppData.instance.orderNo) },
            { viewModel.queryOrderPayStatus(AppData.instance.orderNo) }
        )
    }

    /**
     * Choosing "sure" clears the PayManager waiting flag and queries the order status. The
     * errorMessage observer also dismisses this dialog.
     */
    private val payPendingDialog by lazy {
        TitleDialog(this@PreCardPayActivity, "请先完成支付", "我已支付", "未支付")
    }

    val toastDialog by lazy {
        ToastDialog(this@PreCardPayActivity, resources.getString(R.string.pre_card_toast))
    }

    /**
     * submitPay shows this when the balance sum covers the price. Choosing "sure" places the order
     * with the current pay type, coupon and precharge choice.
     */
    val balanceConfirmDialog by lazy {
        TitleDialog(this@PreCardPayActivity, "你确定使用余额支付吗？", "确认支付", "取消")
    }

    val chargeInfoDialog by lazy {
        TipsDialog(
            this@PreCardPayActivity,
            "充值及优惠券说明",
            resources.getString(R.string.charge_info)
        )
    }

    val couponSelectDialog by lazy {
        CouponSelectDialog(this@PreCardPayActivity)
    }
    private val repayDialog by lazy {
        RepayDialog(this@PreCardPayActivity)
    }

    /**
     * submitPay shows this when the balance sum falls short. Choosing "sure" opens
     * PreCardRechargeActivity through payResultLauncher, which can update balance.
     */
    private val goChargeDialog by lazy {
        TitleDialog(this@PreCardPayActivity, "余额不足，请充值余额后订购", "去充值", "取消")
    }


    val preChargeTipsDialog by lazy {
        TipsDialog(
            this@PreCardPayActivity, resources.getString(R.string.pre_charge_info_title),
            resources.getString(R.string.pre_charge_info_content)
        )
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_pre_card_pay
    }

    override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    /**
     * Fills the page from the loaded detail. When balance pay is supported, balance is
     * preselected. When precharge options exist, that preselection is undone and payType goes back
     * to "0". Pay-way visibility is set last, inside a view-model coroutine.
     */
    @SuppressLint("SetTextI18n")
    private fun setDataInfo(orderPayInfo: PreCardPackageDetailBean) {
        setValidityRange(orderPayInfo)
        mDatabind.packagePriceText.text = orderPayInfo.packagePrice + "元"
        // The price text above shows the raw value, but the stored price falls back to "0" when it
        // is null.
        packagePrice = orderPayInfo.packagePrice ?: "0"
        if (orderPayInfo.packageTypeStr?.contains("基础包") == true) {
            mDatabind.basePackageTip.visibility = View.VISIBLE
        }
        mDatabind.packageTypeText.text = orderPayInfo.packageTypeStr

        // amount and balance are set only in this branch. Otherwise they keep their initial empty
        // values.
        if (orderPayInfo.supportBalancePay == true) {
            mDatabind.balanceSection.visibility = View.VISIBLE
            payType = "3"
            mDatabind.balancePayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            mDatabind.wechatPayLayout.background = null
            mDatabind.aliPayLayout.background = null
            mDatabind.balancePayCheckBox.isChecked = true
            mDatabind.wechatPayCheckBox.isChecked = false
            mDatabind.aliPayCheckBox.isChecked = false
            amount = orderPayInfo.amount ?: "0"
            balance = orderPayInfo.balance ?: "0"

            // couponCount is kept so resetPaymentState can restore the "coupons available" text
            // after a coupon is cleared.
            if (orderPayInfo.couponCount!!.toInt() > 0) {
                mDatabind.couponLayout.setBackgroundResource(R.drawable.coupon_item_shape)
                mDatabind.couponText.text = "有" + orderPayInfo.couponCount + "张优惠券可用"
                couponCount = orderPayInfo.couponCount ?: ""
                mDatabind.couponArrow.visibility = View.VISIBLE
            } else {
                mDatabind.couponLayout.setBackgroundResource(R.drawable.coupon_item_disable_shape)
                mDatabind.couponText.text = "无优惠券可用"
                mDatabind.couponArrow.visibility = View.GONE
            }
        } else {
            mDatabind.balanceSection.visibility = View.GONE
        }
        // A null price is stored here as the text "null", because toString is applied to the
        // nullable value.
        AppData.instance.salePrice = orderPayInfo.packagePrice.toString()
        // Stores the range in AppData for later pages: the first ten characters of each time, at
        // most.
        val start = orderPayInfo.startTime.orEmpty().take(10)
        val end = orderPayInfo.endTime.orEmpty().take(10)
        AppData.instance.validityPeriod = "$start" + "至" + "$end"

        val prechargeAmountList = orderPayInfo.prechargeAmountList
        // Without precharge options, the agreement row is hidden and the pay ways from getPayWays()
        // are shown.
        if (prechargeAmountList == null || prechargeAmountList.isEmpty()) {
            mDatabind.prechargeAmountLayout.visibility = View.GONE
            mDatabind.agreementLayout.visibility = View.GONE
            viewModel.viewModelScope.launch {
                val defaultPayWays = PayConfig.getPayWays()
                showPayWays(defaultPayWays)
            }
        } else {
            // With precharge options, balance pay is hidden and all three checkboxes are cleared,
            // so the user must pick WeChat or Alipay explicitly. Pay ways then come from
            // getPayWays("0").
            preCardPackageAdapter.setList(prechargeAmountList)
            mDatabind.balanceSection.visibility = View.GONE
            // Back to "0" so that submitPay asks for a pay way before any order is placed.
            payType = "0"
            mDatabind.prechargeAmountLayout.visibility = View.VISIBLE
            mDatabind.agreementLayout.visibility = View.VISIBLE
            mDatabind.aliPayLayout.background = null
            mDatabind.balancePayLayout.background = null
            mDatabind.wechatPayCheckBox.isChecked = false
            mDatabind.balancePayCheckBox.isChecked = false
            mDatabind.aliPayCheckBox.isChecked = false
            viewModel.viewModelScope.launch {
                val defaultPayWays = PayConfig.getPayWays("0")
                showPayWays(defaultPayWays)
            }
        }
    }

    /**
     * Only ever makes layouts visible; it never hides one that is missing from a non-empty list.
     * For example, [ALI] shows Alipay and leaves the WeChat layout at whatever visibility it
     * already had. An empty list hides both.
     */
    private fun showPayWays(payWays: List<PayWayShow>) {
        if (payWays.isEmpty()) {
            mDatabind.wechatPayLayout.visibility = View.GONE
            mDatabind.aliPayLayout.visibility = View.GONE
        } else {
            for (way in payWays) {
                when (way) {
                    PayWayShow.WX -> {
                        mDatabind.wechatPayLayout.visibility = View.VISIBLE
                    }

                    PayWayShow.ALI -> {
                        mDatabind.aliPayLayout.visibility = View.VISIBLE

                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Cuts each time to its first ten characters. A 19-character value keeps 10 characters, a
     * 7-character value is kept whole, and null shows "unknown". setDataInfo stores an empty side
     * for null in AppData instead.
     */
    private fun setValidityRange(packageDetail: PreCardPackageDetailBean) {
        val start =
            packageDetail.startTime?.let { if (it.length >= 10) it.substring(0, 10) else it }
                ?: "unknown"
        val end =
            packageDetail.endTime?.let { if (it.length >= 10) it.substring(0, 10) else it }
                ?: "unknown"
        mDatabind.validityText.text = "$start" + "至" + "$end"  // 更新生效时间和失效时间
    }

    //  获取订单信息
    private fun loadPackageDetail() {
        // Combines the two ids from the intent with the package type and iccid from AppData. It is
        // called from initData and from the retry clicks on the state layout.
        viewModel.getOrderPayInfo(
            agentPackageId, AppData.instance.packageType, AppData.instance.iccid, packageId
        )
    }

    /**
     * Each observer below handles one stream: the package detail, coupons, button loading, the
     * payment start, repay errors, the pay status and the order cancel result.
     */
    override fun createObserver() {
        super.createObserver()
        // Only a SUCCESS state renders data. Every setDataInfo call runs again on each success, so
        // a retry overwrites the earlier choices.
        viewModel.packageDetailView.observe(this) {
            when (it.pageState) {
                PageState.LOADING -> {
                    stateLayoutManager.showLoading()
                }

                PageState.SUCCESS -> {
                    stateLayoutManager.showContent()
                    setDataInfo(it.orderPayInfo)
                }

                PageState.EMPTY -> {
                    stateLayoutManager.showEmpty()
                }

                PageState.ERROR -> {
                    // ErrorHandler gets the layout manager and the state before the error view is
                    // shown.
                    ErrorHandler.handle(stateLayoutManager, it.pageState)
                    stateLayoutManager.showError()
                }

                else -> {}
            }
        }

        viewModel.couponList.observe(mDatabind.lifecycleOwner!!) { list ->
            // 更新优惠券列表到对话框
            couponSelectDialog.setCouponList(list)
        }

        // Drives the spinner on the pay button while an order request is running.
        viewModel.loading.observe(mDatabind.lifecycleOwner!!) { loading ->
            if (loading) {
                mDatabind.payButton.startLoading()
            } else {
                mDatabind.payButton.stopLoading(true)
            }
        }

        // A non-null payInfo stores its order number in AppData before paying, so the PayManager
        // callbacks query the right order. A null payInfo is handled as follows: with an order
        // number and a pay type other than balance, the status is queried; otherwise the page goes
        // straight to its finished path.
        viewModel.payInfo.observe(mDatabind.lifecycleOwner!!) { payInfo ->
            if (payInfo != null) {
                AppData.instance.orderNo = payInfo.orderNo
                // 启动支付
                payManager.pay(payInfo)
            } else {
                if (!TextUtils.isEmpty(AppData.instance.orderNo) && payType != "3") {
                    viewModel.queryOrderPayStatus(AppData.instance.orderNo)
                } else {
                    if (isReal) {
                        EventBus.getInstance().with("go_navigation_data").setValue("3")
                        finish()
                    } else {
                        ActivityNavigator.startActivity(
                            this@PreCardPayActivity,
                            BuyOrderPackageSuccessActivity::class.java
                        )
                        finish()
                    }

                }
            }

        }

        // The message is read as "orderId|orderName". The first part becomes the pending order id
        // used by closeOrder and payAgain, and the second part is the title shown in the repay
        // dialog.
        viewModel.errorMessage.observe(mDatabind.lifecycleOwner!!) { message ->
            payManager.setWaitingForResult(false)
            payPendingDialog.dismiss()
            val parts = message.split("|")
            payOrderId = parts[0]
            payOrderName = parts[1]
            repayDialog.show()
            repayDialog.setOrderName(payOrderName)

        }

        // Every successful query shows statusDesc as a toast, but only statusCode 2 leaves the
        // page, along the same two paths as the null-payInfo branch. Any other code keeps the user
        // on the page.
        viewModel.payStatusLiveData.observe(this) { status ->
            when (status.pageState) {
                PageState.LOADING -> showLoading()
                PageState.SUCCESS -> {
                    val data = status.orderPayStatus
                    hideLoading()
                    ToastHelper(this@PreCardPayActivity, data.statusDesc).show()
                    if (data.statusCode == 2) {
                        if (isReal) {
                            EventBus.getInstance().with("go_navigation_data").setValue("3")
                            finish() // 跳转完成后关闭当前页面
                        } else {
                            ActivityNavigator.startActivity(
                                this@PreCardPayActivity,
                                BuyOrderPackageSuccessActivity::class.java
                            )
                            finish() // 跳转完成后关闭当前页面
                        }
                    }
                }

                PageState.EMPTY -> {
                    hideLoading()
                    // 显示空数据提示
                    ToastUtils.showMessage(mDatabind.topBar, "获取的数据为空")
                }

                PageState.ERROR -> {
                    hideLoading()
                    // 显示错误信息
                    ToastUtils.showError(mDatabind.topBar, status.pageState)
                }

                else -> {}
            }
        }


        // Reports the result of closeOrder from the repay dialog. Success is shown to the user as
        // a cancelled order.
        viewModel.pageStateView.observe(this) { pageState ->
            when (pageState) {
                PageState.LOADING -> showLoading()
                PageState.SUCCESS -> {
                    hideLoading()
                    ToastHelper(this@PreCardPayActivity, "取消订单成功").show()
                }

                PageState.ERROR -> {
                    hideLoading()
                    // 显示错误信息
                    ToastUtils.showError(mDatabind.topBar, pageState)
                }

                else -> {}
            }

        }

    }


    /**
     * The detail and coupon requests start together. The coupon list reaches the dialog through
     * its own observer, whatever the order in which the two requests complete.
     */
    override fun initData() {
        super.initData()
        loadPackageDetail()
        viewModel.getCouponList(AppData.instance.iccid)
    }

    /**
     * Intent extras are read here, before initData starts the detail request that uses packageId
     * and agentPackageId.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.handler = PayActionHandler()
        isReal = intent.getBooleanExtra("isreal", false)
        packageId = intent.getStringExtra("packageId") ?: ""
        // orderPackage gets the package id from AppData, so it is stored there as well as in the
        // field.
        AppData.instance.packageId = packageId
        agentPackageId = intent.getStringExtra("agentPackageId") ?: ""

        // 初始化 RecyclerView Adapter
        preCardPackageAdapter = PreCardPackageAdapter().apply {
            // A null config id is stored as an empty string, which submitPay treats as no amount
            // chosen.
            setClickAction { voucher ->
                prechargeConfigId = voucher.prechargeConfigId ?: ""
            }
        }
        // Shows the precharge amounts in two columns.
        mDatabind.prechargeRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mDatabind.prechargeRecyclerView.adapter = preCardPackageAdapter
        mDatabind.operatorNameText.text = AppData.instance.agentOperatorName

        /* 协议 */
        mDatabind.agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            // 更新协议勾选状态
            agreementChecked = isChecked
        }

        // Any choice other than "sure" only closes the dialog.
        payPendingDialog.setOnSelectListener {
            if (it == "sure") {
                payManager.setWaitingForResult(false)
                payPendingDialog.dismiss()
                viewModel.queryOrderPayStatus(AppData.instance.orderNo)
            } else {
                payPendingDialog.dismiss()
            }
        }

        balanceConfirmDialog.setOnSelectListener {
            if (it == "sure") {
                viewModel.orderPackage(
                    AppData.instance.packageType, AppData.instance.iccid, AppData.instance.packageId, payType,
                    couponId, prechargeConfigId
                )
                balanceConfirmDialog.dismiss()
            } else {
                balanceConfirmDialog.dismiss()
            }
        }

        goChargeDialog.setOnSelectListener {
            if (it == "sure") {
                val intent = Intent(this@PreCardPayActivity, PreCardRechargeActivity::class.java)
                payResultLauncher.launch(intent)
                goChargeDialog.dismiss()
            } else {
                goChargeDialog.dismiss()
            }
        }

        repayDialog.setOnPayListener {
            if (it == RepayDialog.ORDER_CANCEL) {
                // Cancel closes the pending order and pay retries it. Any other value leaves
                // the dialog open.
                viewModel.closeOrder(payOrderId)
                repayDialog.dismiss()
            } else if (it == RepayDialog.ORDER_PAY) {
                viewModel.payAgain(payOrderId)
                repayDialog.dismiss()
            }
        }

        // An empty coupon id resets the coupon state. Otherwise the price is compared with the
        // coupon. For example, price "30" with coupon "10" gives 30 > 10, so canPay is true. A
        // coupon of "30" fails the check, so canPay turns false and the button shows the warning
        // text.
        couponSelectDialog.setOnSelectListener {
            couponId = it.couponId ?: ""
            if (!TextUtils.isEmpty(couponId)) {
                couponAmount = it.couponAmount ?: "0"
                mDatabind.couponText.text = "${it.couponAmount}元${it.couponName}"
                if (packagePrice.toDouble() > it.couponAmount!!.toDouble()) {
                    mDatabind.payButton.text = "去支付"
                    canPay = true
                } else {
                    mDatabind.payButton.text = "支付金额不能小于优惠券金额"
                    canPay = false
                }
            } else {
                resetPaymentState()
            }
        }

    }




    // 定义 ActivityResultLauncher
    private val payResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The launcher is created as a property, so it is registered before the activity
                // starts, as registerForActivityResult requires. Only an OK result with a
                // non-empty "money" extra replaces balance, which submitPay then uses in its sum.
                result.data?.let { data ->
                    val money = data.getStringExtra("money")
                    if (money != null && !TextUtils.isEmpty(money)) {
                        balance = money
                    }
                }
            }
        }


    /**
     * Each resume asks PayManager to check the pay result, so coming back to this page can trigger
     * the status-query callbacks.
     */
    override fun onResume() {
        super.onResume()
        payManager.checkPayResult()
    }

    /**
     * Set as the binding's handler in initView. Its methods are the page's user actions, and each
     * one reads or changes the activity's fields.
     */
    inner class PayActionHandler {
        /**
         * Switching to WeChat also drops any chosen coupon through resetPaymentState, since
         * coupons can only be chosen with balance pay.
         */
        fun selectWeChatPay() {
            payType = "1"
            mDatabind.wechatPayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            mDatabind.aliPayLayout.background = null
            mDatabind.balancePayLayout.background = null
            mDatabind.balancePayCheckBox.isChecked = false
            mDatabind.aliPayCheckBox.isChecked = false
            mDatabind.wechatPayCheckBox.isChecked = true
            resetPaymentState()
        }

        /**
         * Like selectWeChatPay, this clears the coupon choice while switching the highlight and
         * checkboxes.
         */
        fun selectAliPay() {
            payType = "2"
            mDatabind.aliPayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            mDatabind.wechatPayLayout.background = null
            mDatabind.balancePayLayout.background = null
            mDatabind.balancePayCheckBox.isChecked = false
            mDatabind.wechatPayCheckBox.isChecked = false
            mDatabind.aliPayCheckBox.isChecked = true
            resetPaymentState()
        }

        /**
         * Unlike the other two selectors, this keeps any coupon already chosen.
         */
        fun selectBalancePay() {
            payType = "3"
            mDatabind.balancePayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            mDatabind.aliPayLayout.background = null
            mDatabind.wechatPayLayout.background = null
            mDatabind.wechatPayCheckBox.isChecked = false
            mDatabind.balancePayCheckBox.isChecked = true
            mDatabind.aliPayCheckBox.isChecked = false

        }

        /**
         * The coupon dialog opens only while balance pay is selected. Otherwise the tap does
         * nothing.
         */
        fun openCouponSelect() {
            if (payType == "3") {
                couponSelectDialog.show()
            }
        }

        /**
         * Passes the agreement address under the "url" key for WebActivity to open.
         */
        fun openPrechargeAgreement() {
            val bundle = Bundle()
            bundle.putString(
                "url",
                "https://www.carrier.example/docs/prechargeAgreement.html"
            )
            ActivityNavigator.startActivityWithBundle(
                this@PreCardPayActivity,
                bundle,
                WebActivity::class.java
            )
        }

        /**
         * Works the same way as openPrechargeAgreement, with the supplementary agreement page.
         */
        fun openSupplementaryAgreement() {
            val bundle = Bundle()
            bundle.putString(
                "url",
                "https://www.carrier.example/docs/prechargeSupplementaryAgreement.html"
            )
            ActivityNavigator.startActivityWithBundle(
                this@PreCardPayActivity,
                bundle,
                WebActivity::class.java
            )
        }

        fun showToast() {
            toastDialog.show()
        }

        fun showPreChargeTips() {
            preChargeTipsDialog.show()
        }

        fun showChargeInfo() {
            chargeInfoDialog.show()
        }

        /**
         * The checks run in order: coupon validity, then the pay way, then the agreement and the
         * chosen amount when precharge options exist, then for balance pay the sufficiency test.
         * For example, price 100 with amount 20, balance 50 and coupon 10 gives 100 > 80, so the
         * recharge dialog opens. With balance 70 the total is 100, which is not smaller than the
         * price, so the confirm dialog opens.
         */
        fun submitPay() {
            // 优惠券金额不合法时不允许支付
            if (canPay) {
                if (payType == "0") {
                    ToastHelper.show(this@PreCardPayActivity, "请选择支付方式")
                    return
                }
                // A non-empty adapter list means setDataInfo took the precharge branch.
                val voucherList = preCardPackageAdapter.data
                if (voucherList.isNotEmpty()) {
                    if (!agreementChecked) {
                        ToastHelper.show(this@PreCardPayActivity, "请同意预充值卡服务协议")
                        return
                    } else {
                        if (TextUtils.isEmpty(prechargeConfigId)) {
                            ToastHelper.show(this@PreCardPayActivity, "请选择充值金额")
                            return
                        }
                    }
                }
                if (payType == "3") {
                    if (packagePrice.toDouble() > (amount.toDouble() + balance.toDouble() + couponAmount.toDouble())) {
                        // 充值余额
                        goChargeDialog.show()
                    } else {
                        // 二次确认
                        balanceConfirmDialog.show()
                    }
                } else {
                    // WeChat and Alipay orders are placed without confirmation. The result comes
                    // back through the payInfo observer, which starts PayManager.
                    viewModel.orderPackage(
                        AppData.instance.packageType, AppData.instance.iccid, AppData.instance.packageId, payType,
                        couponId, prechargeConfigId
                    )
                }
            }
        }

    }


    // 重置支付方式时清除优惠券信息
    private fun resetPaymentState() {
        couponId = ""
        if (!TextUtils.isEmpty(couponCount)) {
            mDatabind.couponText.text = "有" + couponCount + "张优惠券可用"
        }
        mDatabind.payButton.text = "去支付"
        couponAmount = "0"
        canPay = true
        couponSelectDialog.clearSelection()
    }


}
