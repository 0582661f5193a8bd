/*
 * Runs the checkout screen for the package held in AppData. It loads the order payment details,
 * lets the user pick WeChat, Alipay or balance payment, and places the order through the view
 * model. Results come back through four observers. Package details fill the screen and set the
 * price and balance. An order result hands off to PayManager or goes to the success path. A
 * pay-status query decides whether to leave the screen. PayManager callbacks and the unpaid-order
 * dialogs query status by AppData.instance.orderNo, which is written when an order succeeds.
 * paymentType, read from the "type" argument, chooses between finishing the host activity and
 * posting a navigation event.
 */
package com.talmefen.app.home.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentPaymentBinding
import com.talmefen.app.home.dialog.RepayDialog
import com.talmefen.app.home.dialog.TipsDialog
import com.talmefen.app.home.viewmodel.PaymentFragmentViewModel
import com.talmefen.app.pay.PayManager
import com.talmefen.app.pay.PayWayShow
import com.talmefen.app.personal.dialog.TitleDialog
import com.talmefen.app.personal.ui.MyWalletActivity
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ResourceUtils
import com.milarix.basemvvm.base.uistate.PageState
import toast.ToastHelper
import statelayout.ListLayoutManager
import statelayout.StateClickListener
import navigation.ActivityNavigator
import eventbus.EventBus

class PaymentFragment : MviBaseFragment<PaymentFragmentViewModel, FragmentPaymentBinding>() {
    val tipsDialog by lazy { TipsDialog(mActivity) }
    val repayDialog by lazy { RepayDialog(mActivity) }
    /**
     * Asks whether an external payment finished; its listener in initView gets "sure" for the
     * first button and anything else for the second.
     */
    val payConfirmDialog by lazy {
        TitleDialog(
            mActivity, "请先完成支付",
            "我已支付", "未支付"
        )
    }
    val balanceConfirmDialog by lazy {
        TitleDialog(
            mActivity, "你确定使用余额支付吗？",
            "确认支付", "取消"
        )
    }

    /**
     * Set once in initView from the "type" argument; compared against "activity" and "fragment" to
     * pick how the screen exits after a successful payment.
     */
    var paymentType = ""
        private set

    // 支付方式
    var payWay = "0"

    // 未支付订单编号
    var repayId = ""

    // 未支付订单信息
    var repayInfo=""

    // 用户余额
    var amount = "0"
    var packagePrice = "0"

    private val rechargeDialog by lazy {
        TitleDialog(
            mActivity, "余额不足，请充值余额后订购",
            "去充值", "取消"
        )
    }

    /**
     * All three callbacks run the same status query, and each reads AppData.instance.orderNo when
     * it fires, not when the manager is built, so they always check the most recently stored
     * order.
     */
    private val payManager by lazy {
        PayManager(
            mActivity,
            { viewModel.queryOrderPayStatus(AppData.instance.orderNo) },
            { viewModel.queryOrderPayStatus(AppData.instance.orderNo) },
            { viewModel.queryOrderPayStatus(AppData.instance.orderNo) }
        )
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires; the recharge dialog launches the wallet screen through
     * it.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handlePayResult(result)
    }

    /**
     * Only a RESULT_OK result with a non-empty "money" extra replaces the balance; for example, a
     * returned "50" makes the next balance check compare packagePrice with 50.0, while a cancelled
     * result keeps the old amount.
     */
    private fun handlePayResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            val money = data.getStringExtra("money")
            if (!money.isNullOrEmpty()) {
                amount = money
            }
        }
    }

    companion object {
        /**
         * The type string is later compared with "activity" and "fragment"; any other value makes
         * the unpaid-order confirm dialog do nothing on its first button.
         */
        fun newInstance(type: String): PaymentFragment {
            val args = Bundle().apply {
                putString("type", type)
            }
            return PaymentFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Both retry actions on the error and empty states reload the package details with the same
     * AppData fields.
     */
    private val layoutManager by lazy {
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

    private fun loadPackageDetail() {
        viewModel.getOrderPayInfo(
            AppData.instance.agentPackageId, AppData.instance.packageType,
            AppData.instance.iccid, AppData.instance.packageId
        )
    }


    /**
     * Bound as the layout's click handler in initView; each select method stores its payWay code
     * and makes its own row the single highlighted and checked one.
     */
    inner class PayOptionHandler {

        // 微信
        fun selectWechatPay() {
            payWay = "1"
            mDatabind.wechatPayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            mDatabind.aliPayLayout.background = null
            mDatabind.balancePayLayout.background = null
            mDatabind.wechatPayCheckBox.isChecked = true
            mDatabind.balancePayCheckBox.isChecked = false
            mDatabind.aliPayCheckBox.isChecked = false
        }

        // 支付宝
        fun selectAliPay() {
            payWay = "2"
            mDatabind.aliPayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            mDatabind.wechatPayLayout.background = null
            mDatabind.balancePayLayout.background = null
            mDatabind.aliPayCheckBox.isChecked = true
            mDatabind.wechatPayCheckBox.isChecked = false
            mDatabind.balancePayCheckBox.isChecked = false
        }

        // 余额
        fun selectBalancePay() {
            payWay = "3"
            mDatabind.balancePayLayout.setBackgroundResource(R.drawable.bg_pay_selected)
            mDatabind.wechatPayLayout.background = null
            mDatabind.aliPayLayout.background = null
            mDatabind.balancePayCheckBox.isChecked = true
            mDatabind.wechatPayCheckBox.isChecked = false
            mDatabind.aliPayCheckBox.isChecked = false
        }

        // 确认支付
        fun confirmPay() {
            if (payWay == "3") {
                // The negated comparison sends the user to recharge whenever the price exceeds the
                // balance: price "30" and balance "20" gives 30.0 <= 20.0 false, so rechargeDialog
                // shows; price "20" and balance "20" goes to the confirm dialog.
                if (!(packagePrice.toDouble() <= amount.toDouble())) {
                    // 弹窗提示充值
                    rechargeDialog.show()
                } else {
                    // 弹窗提示确认支付
                    balanceConfirmDialog.show()
                }
            } else {
                // WeChat and Alipay order immediately. Balance payment orders only after the user
                // confirms in balanceConfirmDialog.
                viewModel.orderPackage(
                    AppData.instance.packageType, AppData.instance.iccid,
                    AppData.instance.packageId, payWay
                )
            }
        }

        fun showTipsDialog() {
            tipsDialog.show()
        }
    }


    override fun createObserver() {
        super.createObserver()
        with(viewModel) {
            // 套餐详情
            payInfoUiStateLive.observe(viewLifecycleOwner) {
                when (it.pageState) {
                    PageState.SUCCESS -> {
                        layoutManager.showContent()
                        val packageInfo = it.orderPayInfo
                        // Keeps the first 10 characters of each time, joined by "至"; a null start
                        // or end time becomes an empty string rather than failing.
                        AppData.instance.validityPeriod =
                            packageInfo.startTime.orEmpty().take(10) + "至" + packageInfo.endTime.orEmpty().take(10)
                        mDatabind.validPeriodText.text = AppData.instance.validityPeriod
                        amount = packageInfo.amount ?: "0"
                        packagePrice = packageInfo.packagePrice ?: "0"
                        // Compared with false so a null flag keeps balance payment; when it is
                        // unsupported, the balance row is hidden and the default switches from "3"
                        // to WeChat.
                        if (packageInfo.supportBalancePay == false) {
                            mDatabind.balancePayLayout.visibility = View.GONE
                            mDatabind.wechatPayCheckBox.isChecked = true
                            payWay = "1"
                        }
                        // Runs after the balance check, so it only adjusts the WeChat and Alipay
                        // rows.
                        updatePayWayVisibility(it.payWays)
                    }

                    PageState.EMPTY -> {
                        layoutManager.showEmpty()
                    }

                    PageState.ERROR -> {
                        ErrorHandler.handle(layoutManager, it.pageState)
                        layoutManager.showError()
                    }

                    PageState.LOADING -> {
                        layoutManager.showLoading()
                    }

                    else -> {}
                }
            }
            // 订购：根据选择的支付方式去支付
            payInfoLive.observe(viewLifecycleOwner, { uistate ->
                when (uistate.pageState) {
                    PageState.SUCCESS -> {
                        mDatabind.payButton.stopLoading(true)
                        // Stored before paying so that PayManager callbacks and later status
                        // queries target this order.
                        AppData.instance.orderNo = uistate.orderPackageInfo.orderNo;
                        payManager.pay(uistate.orderPackageInfo)
                    }

                    PageState.EMPTY -> {
                        mDatabind.payButton.stopLoading(true)
                        // An empty order result with a stored order number and a non-balance
                        // method is checked with the server. A balance payment, or one with no
                        // order number, is treated as finished straight away.
                        if (!TextUtils.isEmpty(AppData.instance.orderNo) && payWay != "3") {
                            viewModel.queryOrderPayStatus(AppData.instance.orderNo)
                        } else {
                            if (paymentType == "activity") {
                                ActivityNavigator.startActivity(mActivity, BuyOrderPackageSuccessActivity::class.java)
                                mActivity.finish()
                            } else {
                                EventBus.getInstance().with("go_navigation_data").value = "3"
                            }
                        }
                    }

                    PageState.LOADING -> mDatabind.payButton.startLoading()

                    PageState.ERROR -> {
                        mDatabind.payButton.stopLoading(true)
                        // Code "214" marks an existing unpaid order. errorMsg is expected as
                        // "id|name"; for "A1|Plan" repayId becomes "A1" and repayInfo "Plan", and
                        // a message without "|" throws IndexOutOfBoundsException at index 1.
                        if (uistate.pageState.errorInfo.errorCode == "214") {
                            //有未支付订单
                            payManager.setWaitingForResult(false)
                            payConfirmDialog.dismiss()
                            repayId = uistate.pageState.errorInfo.errorMsg.split("|")[0]
                            repayInfo = uistate.pageState.errorInfo.errorMsg.split("|")[1]
                            repayDialog.show()
                            repayDialog.setOrderName(repayInfo)
                        } else {
                            ToastHelper(
                                mActivity,
                                uistate.pageState.errorInfo.errorMsg
                            ).show()
                        }
                    }

                    else -> {}
                }
            })
            // 订单状态
            payStatusStateRef.observe(viewLifecycleOwner) {
                when (it.pageState) {
                    PageState.SUCCESS -> {
                        hideLoading()
                        ToastHelper(mActivity, it.orderPayStatus.statusDesc).show()
                        // Only status code 2 leaves the screen; any other code just shows
                        // statusDesc and keeps the user here.
                        if (it.orderPayStatus.statusCode == 2) {
                            if (paymentType == "activity") {
                                ActivityNavigator.startActivity(mActivity, BuyOrderPackageSuccessActivity::class.java)
                                mActivity.finish()
                            }else{
                                EventBus.getInstance().with("go_navigation_data").value = "3"
                            }
                        }
                    }

                    PageState.ERROR -> {
                        hideLoading()
                        ToastHelper(mActivity, it.pageState.errorInfo.errorMsg).show()
                    }

                    PageState.EMPTY -> {
                        hideLoading()
                        ToastHelper(mActivity, "数据为空").show()
                    }

                    PageState.LOADING -> showLoading()
                    else -> {}
                }
            }

            // 通用提示
            pageStateLive.observe(viewLifecycleOwner) {
                // A SUCCESS here always toasts that the order was cancelled, whichever call
                // produced it.
                when (it) {
                    PageState.SUCCESS -> {
                        hideLoading()
                        ToastHelper(mActivity, "取消订单成功").show()
                    }

                    PageState.LOADING -> showLoading()
                    PageState.ERROR -> {
                        hideLoading()
                        ToastHelper(mActivity, it.errorInfo.errorMsg).show()
                    }

                    else -> {}
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(PayOptionHandler())
        // Balance is the default method until the package details say it is unsupported.
        mDatabind.balancePayCheckBox.isChecked = true
        payWay = "3"
        // The cast is non-null, so missing arguments or a missing "type" value throws when the
        // view is set up.
        paymentType = arguments?.get("type") as String
        mDatabind.payPriceText.text = AppData.instance.salePrice
        mDatabind.payButton.text = ResourceUtils.getString(R.string.go_to_pay) + AppData.instance.salePrice
        mDatabind.packageNameText.text = AppData.instance.agentPackageName
        mDatabind.packageTypeText.text = AppData.instance.packageTypeName
        if (AppData.instance.packageTypeName == "基础包") {
            mDatabind.basicPackageTips.visibility = View.VISIBLE
        }

        payConfirmDialog.setOnSelectListener {
            if (it == "sure") {
                if (paymentType == "fragment") {
                    payManager.setWaitingForResult(false)
                    payConfirmDialog.dismiss()
                    EventBus.getInstance().with("go_navigation_data").value = "3"
                } else if (paymentType == "activity") {
                    payManager.setWaitingForResult(false)
                    payConfirmDialog.dismiss()
                    viewModel.queryOrderPayStatus(AppData.instance.orderNo)
                }
            } else {
                viewModel.queryOrderPayStatus(AppData.instance.orderNo)
                payManager.setWaitingForResult(false)
                payConfirmDialog.dismiss()
            }
        }
        // The balance order is placed only from here, after the user confirms; confirmPay never
        // orders a balance payment directly.
        balanceConfirmDialog.setOnSelectListener {
            if (it == "sure") {
                viewModel.orderPackage(
                    AppData.instance.packageType, AppData.instance.iccid,
                    AppData.instance.packageId, payWay
                )
                balanceConfirmDialog.dismiss()
            } else {
                balanceConfirmDialog.dismiss()
            }
        }
        // Opens the wallet for a recharge; the returned balance lands in amount through
        // handlePayResult.
        rechargeDialog.setOnSelectListener {
            if (it == "sure") {
                val intent = Intent(mActivity, MyWalletActivity::class.java)
                launcher.launch(intent)
                rechargeDialog.dismiss()
            } else {
                rechargeDialog.dismiss()
            }
        }

        // Both actions use repayId taken from the last "214" error; cancel closes that order, and
        // pay retries it through payAgain.
        repayDialog.setOnPayListener {
            if (it == RepayDialog.ORDER_CANCEL) {
                //取消
                viewModel.closeOrder(
                    repayId
                )
                repayDialog.dismiss()
            } else   if (it == RepayDialog.ORDER_PAY) {
                //去支付
                viewModel.payAgain(repayId)
                repayDialog.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment
    }

    /**
     * Package details load on the first lazy load, and their result also sets amount and
     * packagePrice for the balance check.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        loadPackageDetail()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from an external payment app, so PayManager
        // can check the pending order.
        payManager.checkPayResult()
    }

    /**
     * 决定哪些支付方式可见
     */
    private fun updatePayWayVisibility(payWays: List<PayWayShow>) {
        // An empty list hides WeChat and Alipay but leaves the balance row alone. A non-empty list
        // only turns rows on, so a row not listed keeps whatever visibility it already had.
        if (payWays.isEmpty()) {

            mDatabind.wechatPayLayout.visibility = View.GONE
            mDatabind.aliPayLayout.visibility = View.GONE

        } else {
            for (way in payWays) {
                when (way) {
                    PayWayShow.WX -> mDatabind.wechatPayLayout.visibility = View.VISIBLE
                    PayWayShow.ALI -> mDatabind.aliPayLayout.visibility = View.VISIBLE
                    else -> {}
                }
            }
        }
    }
}
