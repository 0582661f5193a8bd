/*
 * Drives the package list, payment, pre-charge payment, confirm-order, coupon, WeChat entry,
 * success and order-record screens under Robolectric, then checks both what the screens show and
 * what the server object records. Each test first seeds a logged-in user and a card through
 * userWithCard and mirrors that card into the AppData singleton, which the screens read. choose
 * writes a package selection into AppData the same way a list tap does. Network answers arrive on
 * other threads, so waitFor keeps idling the main looper until a condition holds. paidInAlipay
 * hooks PayTask so that paying marks the order paid on the server.
 */
package com.talmefen.app.jobs

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.talmefen.app.StandIn
import com.talmefen.app.base.network.AppData
import com.talmefen.app.home.ui.BuyOrderPackageSuccessActivity
import com.talmefen.app.home.ui.PaymentActivity
import com.talmefen.app.home.ui.PaymentFragment
import com.talmefen.app.home.ui.PreCardPayActivity
import com.talmefen.app.promotion.ui.PreCardRechargeActivity
import com.talmefen.app.personal.ui.MyWalletActivity
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import com.talmefen.app.promotion.ui.NewBindCarPackageFragment
import com.talmefen.app.promotion.ui.SureOrderActivity
import com.talmefen.app.promotion.ui.CouponSelectActivity
import com.talmefen.app.promotion.source.OrderRepository
import com.talmefen.app.personal.ui.TrafficBuyRecordActivity
import cn.lanretia.app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import eventbus.EventBus
import kotlinx.coroutines.runBlocking
import standin.ServerStandIn
import result.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.alipay.sdk.app.PayTask
import java.math.BigDecimal
import java.util.function.Consumer

/** Packages, orders and payment, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    /**
     * Every test seeds this server through its add and set methods and reads it back for its
     * assertions.
     */
    private val server = StandIn.server()
    /**
     * The counter is taken modulo 1e9, so it always fits the 16-digit padding in userWithCard.
     * Seeding it from nanoTime gives each run different card numbers.
     */
    private var iccids = System.nanoTime() % 1_000_000_000

    /** Idles the main looper until [done] holds (network calls answer on OkHttp threads). */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is 10 seconds. On timeout the loop returns quietly, and the assertion that
        // follows reports the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling runs the main-thread tasks posted by network callbacks before done is
            // checked, so UI updates are visible to the condition.
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > deadline) return
            Thread.sleep(20)
        }
    }

    /** A logged-in user whose current card (plain, or of the given participate type) is in AppData. */
    private fun userWithCard(type: String = "0", precharge: Boolean = false): Pair<String, String> {
        val phone = StandIn.login()
        // For example, counter value 123456789 pads to "0000000123456789", giving the 20-character
        // iccid "89860000000123456789".
        val iccid = "8986" + (iccids++).toString().padStart(16, '0')
        server.addCard(phone, iccid, precharge).participateCardType = type
        // Card fields are cleared before the new card is written, so values left by an earlier
        // test do not leak into this one.
        AppData.instance.clearCardInfo()
        AppData.instance.iccid = iccid
        AppData.instance.participateCardType = type
        AppData.instance.precharge = precharge
        return phone to iccid
    }

    /** Runs [block] with the Alipay stand-in's user paying each order (the test marks it paid). */
    private fun paidInAlipay(block: () -> Unit) {
        // Takes the text between "out_trade_no=" and the next '&' as the order number. For
        // example, "a=1&out_trade_no=NO7&b=2" yields "NO7".
        PayTask.onPay = Consumer { server.markPaid(it.substringAfter("out_trade_no=").substringBefore('&')) }
        // Resetting in finally means later payments fall back to the unhooked PayTask, even if
        // block throws.
        try { block() } finally { PayTask.onPay = null }
    }

    /**
     * Returns null when no toast has been shown yet.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * A dialog that has been dismissed counts as none, so waits on dialog() see only a dialog that
     * is still open.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    /** The payment screen for the chosen package, its price loaded. */
    private fun paymentScreen(): Pair<PaymentActivity, PaymentFragment> {
        val a = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        val f = a.supportFragmentManager.fragments.filterIsInstance<PaymentFragment>().first()
        // Waits until packagePrice is something other than "0"; this test treats that as the
        // loaded price.
        waitFor { f.packagePrice != "0" }
        return a to f
    }

    /** The package list screen, its list loaded and laid out. */
    private fun packageList(): Pair<OrderPackageNewActivity, RecyclerView> {
        val a = Robolectric.buildActivity(OrderPackageNewActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.package_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The RecyclerView creates no child rows until it is measured and laid out, so getChildAt
        // would return null without this step.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return a to list
    }

    /** Selects a package the way the list's tap stores it. */
    private fun choose(id: String, name: String, price: String) {
        // Both the agent and the plain package id are set to the same value. The price gets "元"
        // appended, so "29" is stored as "29元", which the success page later shows.
        AppData.instance.agentPackageId = id
        AppData.instance.packageId = id
        AppData.instance.packageType = "1"
        AppData.instance.agentPackageName = name
        AppData.instance.salePrice = price + "元"
        AppData.instance.packageTypeName = "基础包"
    }

    @Test
    fun packageListTapOpensPayment() {
        val (phone, _) = userWithCard()
        server.account(phone).balance = BigDecimal("12.5")
        val (a, list) = packageList()
        // The server balance 12.5 is shown with two decimals, as "12.50".
        assertEquals("12.50", a.findViewById<TextView>(R.id.balance).text.toString())
        assertEquals("请选择基础套餐", a.findViewById<TextView>(R.id.notice_tv).text.toString())
        // Tapping the first row stores package p1 at "29.00元", opens payment and finishes the
        // list.
        list.getChildAt(0).performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertEquals("p1", AppData.instance.packageId)
        assertEquals("29.00元", AppData.instance.salePrice)
        assertTrue(a.isFinishing)
    }

    /** A recreated package list or payment screen keeps the one screen the system restored. */
    @Test
    fun recreatedScreensKeepOneScreen() {
        userWithCard()
        choose("p1", "Monthly 10GB", "29")
        // recreate() tears the activity down and rebuilds it from saved state. The fragment count
        // then shows the restored fragment was not added a second time.
        val list = Robolectric.buildActivity(OrderPackageNewActivity::class.java).setup().recreate().get()
        assertEquals(1, list.supportFragmentManager.fragments.count { it is NewBindCarPackageFragment })
        val pay = Robolectric.buildActivity(PaymentActivity::class.java).setup().recreate().get()
        assertEquals(1, pay.supportFragmentManager.fragments.count { it is PaymentFragment })
    }

    /** With a base package held this period the list offers add-ons, labelled and paid for as such. */
    @Test
    fun addOnIsListedAndPaidAsAddOn() {
        val (_, iccid) = userWithCard()
        // Holding the first server package for a period makes the list offer add-ons instead of
        // base packages.
        server.card(iccid).thisPackages += ServerStandIn.Held(server.packages.first(), "2026-01-01 00:00:00", "2026-01-31 23:59:59")
        val list = packageList().second
        assertEquals("加餐包", list.getChildAt(0).findViewById<TextView>(R.id.tv_type).text.toString())
        list.getChildAt(0).performClick()
        val f = paymentScreen().second
        assertEquals("加餐包", f.mDatabind.packageTypeText.text.toString())
        assertEquals(View.GONE, f.mDatabind.basicPackageTips.visibility)
    }

    /** A device card's tap goes by its participate type; the card's activity pops up once per activity. */
    @Test
    fun packageTapByCardTypeAndActivityPopup() {
        // With participate type "1", a tap opens PreCardPayActivity rather than PaymentActivity.
        val (_, iccid) = userWithCard("1")
        var (a, list) = packageList()
        list.getChildAt(1).performClick()
        val pay = shadowOf(a).nextStartedActivity
        assertEquals(PreCardPayActivity::class.java.name, pay.component?.className)
        // getBooleanExtra defaults to true here, so reading false proves isreal was actually put
        // as false.
        assertEquals(listOf("p2", "p2", false), listOf(pay.getStringExtra("agentPackageId"), pay.getStringExtra("packageId"), pay.getBooleanExtra("isreal", true)))

        AppData.instance.participateCardType = "3"
        server.card(iccid).participateCardType = "3"
        server.card(iccid).activityId = server.addActivity("act", "50").id
        // Clearing the shown ids lets this card's activity pop up again on this load.
        AppData.instance.shownActivityIds.clear()
        val c = Robolectric.buildActivity(OrderPackageNewActivity::class.java).setup()
        a = c.get()
        list = a.findViewById(R.id.package_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && dialog() != null }
        val popup = dialog()!!
        popup.dismiss()
        // Pausing and resuming reloads the screen. The check after a one-second wait expects the
        // dismissed popup to stay the latest dialog, so it is not shown again.
        c.pause().resume()
        val t = System.currentTimeMillis()
        waitFor { System.currentTimeMillis() - t > 1000 }
        assertTrue(ShadowDialog.getLatestDialog() === popup && !popup.isShowing)
        // a mandatory activity pops up on every load
        server.activities.last().mustAttend = true
        // With mustAttend set, the same pause/resume brings the popup back.
        c.pause().resume()
        waitFor { dialog() != null }
        assertTrue(dialog()!!.isShowing)
        dialog()!!.dismiss()
        // an optional activity of the tapped package pops up once; the next tap goes on to the order
        val pkgAct = server.addActivity("pkg", "10").apply { packageId = "p1" }
        // The list is laid out again so that row 0 exists for the tap after the screen reload.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        waitFor { dialog() != null }
        dialog()!!.dismiss()
        // The second tap on the same package skips the already-shown package activity and starts
        // the order.
        list.getChildAt(0).performClick()
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        // The package activity is removed from the server so later tests do not see it.
        server.activities.remove(pkgAct)
        val order = shadowOf(a).nextStartedActivity
        assertEquals(SureOrderActivity::class.java.name, order.component?.className)
        assertEquals("p1", order.getStringExtra("packageId"))
    }

    @Test
    fun balancePayBuysThePackage() {
        val (phone, iccid) = userWithCard()
        server.account(phone).balance = BigDecimal("100")
        choose("p1", "Monthly 10GB", "29")
        val (a, f) = paymentScreen()
        f.mDatabind.payButton.performClick()
        dialog()!!.click(R.id.tv_sure)
        waitFor { shadowOf(a).nextStartedActivity?.component?.className == BuyOrderPackageSuccessActivity::class.java.name }
        // 100 − 29 = 71. stripTrailingZeros makes a scaled value such as 71.00 compare as "71".
        assertEquals("71", server.account(phone).balance.stripTrailingZeros().toPlainString())
        assertEquals("p1", server.card(iccid).thisPackages.single().pkg.packageId)
    }

    @Test
    fun shortBalanceGoesToTheWallet() {
        userWithCard()
        choose("p1", "Monthly 10GB", "29")
        val (a, f) = paymentScreen()
        f.mDatabind.payButton.performClick()
        dialog()!!.click(R.id.tv_sure)
        // No balance was set, so the account is short. Confirming opens the wallet straight away,
        // with no waitFor needed.
        assertEquals(MyWalletActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    /** Alipay's stand-in answers cancelled: the status query says unpaid; paid in Alipay, the query says paid. */
    @Test
    fun alipayOrderShowsTheServersStatus() {
        val (_, iccid) = userWithCard()
        choose("p1", "Monthly 10GB", "29")
        val (a, f) = paymentScreen()
        // Alipay is chosen while PayTask is unhooked, so the status query ends on the unpaid toast
        // and no package is added.
        f.mDatabind.aliPayLayout.performClick()
        f.mDatabind.payButton.performClick()
        waitFor { toast() == "待支付" }
        assertTrue(server.card(iccid).thisPackages.isEmpty())
        // the unpaid order (214): the repay dialog names it and pays it again, this time paid in Alipay
        f.mDatabind.payButton.performClick()
        waitFor { dialog() != null }
        assertEquals("Monthly 10GB", dialog()!!.findViewById<TextView>(R.id.tv_name).text.toString())
        paidInAlipay {
            // Inside paidInAlipay the repaid order is marked paid, so the query then reports paid
            // and the package lands on the card.
            dialog()!!.click(R.id.tv_sure)
            waitFor { toast() == "已支付" }
        }
        assertEquals(BuyOrderPackageSuccessActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertEquals("p1", server.card(iccid).thisPackages.single().pkg.packageId)
    }

    @Test
    fun repayDialogCancelsTheUnpaidOrder() {
        userWithCard()
        choose("p2", "Monthly 30GB", "59")
        val (a, f) = paymentScreen()
        // With WeChat chosen the first tap leaves an unpaid order, and the next tap raises the
        // repay dialog for it.
        f.mDatabind.wechatPayLayout.performClick()
        f.mDatabind.payButton.performClick()
        waitFor { toast() == "待支付" }
        f.mDatabind.payButton.performClick()
        waitFor { dialog() != null }
        // Cancelling through the dialog closes the order. The tap after that creates a new unpaid
        // order without showing a dialog.
        dialog()!!.click(R.id.tv_cancel)
        waitFor { toast() == "取消订单成功" }
        f.mDatabind.payButton.performClick()
        waitFor { toast() == "待支付" && dialog() == null }
    }

    private fun preCardPay(): PreCardPayActivity {
        // The intent carries the same package ids and isreal=false that a list tap on a type "1"
        // card puts in.
        val intent = Intent(RuntimeEnvironment.getApplication(), PreCardPayActivity::class.java)
            .putExtra("agentPackageId", "p1").putExtra("packageId", "p1").putExtra("isreal", false)
        // packageType is set before setup so the screen reads it on creation.
        AppData.instance.packageType = "1"
        return Robolectric.buildActivity(PreCardPayActivity::class.java, intent).setup().get()
    }

    /** Pre-charge card with precharge amounts: the agreement and amount checks, then the order paid in Alipay. */
    @Test
    fun preCardPayWithPrechargeAmount() {
        val (_, iccid) = userWithCard("1", precharge = true)
        val a = preCardPay()
        // Waits for both the price and the precharge amount rows before submitting.
        waitFor { a.packagePrice.isNotEmpty() && a.mDatabind.prechargeRecyclerView.adapter!!.itemCount > 0 }
        val submit = a.mDatabind.payButton
        // Each submit is checked against one missing input in turn: first the pay method, then the
        // agreement, then the amount.
        submit.performClick()
        assertEquals("请选择支付方式", toast())
        a.mDatabind.aliPayLayout.performClick()
        submit.performClick()
        assertEquals("请同意预充值卡服务协议", toast())
        a.mDatabind.agreementCheckBox.isChecked = true
        submit.performClick()
        assertEquals("请选择充值金额", toast())
        val rows = a.mDatabind.prechargeRecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        // Choosing the first precharge row supplies the amount. That amount lands on the card
        // balance once the order is paid.
        rows.getChildAt(0).findViewById<View>(R.id.ll_content).performClick()
        paidInAlipay {
            submit.performClick()
            waitFor { toast() == "已支付" }
        }
        assertEquals(BuyOrderPackageSuccessActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertEquals("100", server.card(iccid).cardBalance.stripTrailingZeros().toPlainString())
        assertEquals("p1", server.card(iccid).thisPackages.single().pkg.packageId)
    }

    /** Without precharge amounts balance is chosen: short balance opens recharge, else confirm and buy. */
    @Test
    fun preCardPayByBalance() {
        // The precharge configs are copied and cleared so this screen falls back to balance
        // payment; finally puts them back for the other tests.
        val configs = server.prechargeConfigs.toList()
        server.prechargeConfigs.clear()
        try {
            val (phone, iccid) = userWithCard("1", precharge = true)
            server.addCoupon(phone, "5元券", "5", iccid)
            server.addCoupon(phone, "30元券", "30", iccid)
            server.card(iccid).cardBalance = BigDecimal("20")
            var a = preCardPay()
            waitFor { a.packagePrice.isNotEmpty() }
            // Only one of the two coupons is counted as usable, since the 30 coupon exceeds the 29
            // price.
            assertEquals("有1张优惠券可用", a.mDatabind.couponText.text.toString())
            fun pickCoupon(name: String) {
                a.mDatabind.couponLayout.performClick()
                waitFor { dialog() != null }
                val rows = dialog()!!.findViewById<RecyclerView>(R.id.coupon_list)
                rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
                (0 until rows.childCount).map { rows.getChildAt(it) }
                    .first { it.findViewById<TextView>(R.id.tv_name).text == name }.findViewById<View>(R.id.ll_sel).performClick()
                dialog()!!.click(R.id.finish)
            }
            pickCoupon("30元券")
            // With the 30 coupon picked, the button shows a message instead of a pay label, and
            // tapping it opens no dialog.
            assertEquals("支付金额不能小于优惠券金额", a.mDatabind.payButton.text.toString())
            a.mDatabind.payButton.performClick()
            assertEquals(null, dialog())
            // 29 > balance 20 + coupon 5: recharge
            pickCoupon("5元券")
            a.mDatabind.payButton.performClick()
            dialog()!!.click(R.id.tv_sure)
            // With 29 > 20 + 5, confirming opens recharge instead of buying.
            assertEquals(PreCardRechargeActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
            server.card(iccid).cardBalance = BigDecimal("50")
            // The screen is rebuilt with balance 50. The assertion below expects the full 29 off:
            // 50 − 29 = 21.
            a = preCardPay()
            waitFor { a.packagePrice.isNotEmpty() }
            a.mDatabind.payButton.performClick()
            dialog()!!.click(R.id.tv_sure)
            waitFor { toast() == "已支付" }
            assertEquals(BuyOrderPackageSuccessActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
            assertEquals("21", server.card(iccid).cardBalance.stripTrailingZeros().toPlainString())
        } finally { server.prechargeConfigs.addAll(configs) }
    }

    private fun sureOrder(): SureOrderActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SureOrderActivity::class.java)
            .putExtra("agentPackageId", "p1").putExtra("packageId", "p1").putExtra("isreal", false)
        // The intent mirrors what a list tap puts in for a type "2" card.
        return Robolectric.buildActivity(SureOrderActivity::class.java, intent).setup().get()
    }

    /** Confirm order: the best coupon is taken off, the balance pays, the coupon is used. */
    @Test
    fun sureOrderPaysByBalanceWithCoupon() {
        val (phone, iccid) = userWithCard("2")
        server.account(phone).balance = BigDecimal("100")
        val coupon = server.addCoupon(phone, "5元券", "5", iccid)
        choose("p1", "Monthly 10GB", "29")
        val a = sureOrder()
        // The 5 coupon is taken off automatically: 29 − 5 = 24 is the amount to pay.
        waitFor { a.mDatabind.payMoney.text.startsWith("24") }
        assertEquals("-5.00元", a.mDatabind.tvCouponSelect.text.toString())
        a.mDatabind.submitButton.performClick()
        dialog()!!.click(R.id.tv_sure)
        waitFor { toast() == "已支付" }
        assertEquals(BuyOrderPackageSuccessActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        // 100 − 24 = 76 is left, and the used coupon's status turns "2".
        assertEquals("76", server.account(phone).balance.stripTrailingZeros().toPlainString())
        assertEquals("2", coupon.status)
        assertEquals("p1", server.card(iccid).thisPackages.single().pkg.packageId)
    }

    /** With prepay on the protocol is needed; short balance goes to recharge; WeChat orders and the status says unpaid. */
    @Test
    fun sureOrderProtocolShortBalanceAndWechat() {
        val (_, iccid) = userWithCard("2")
        // Auto renewal on is what makes the agreement checkbox required here.
        server.card(iccid).autoRenewal = true
        choose("p1", "Monthly 10GB", "29")
        val a = sureOrder()
        waitFor { a.mDatabind.payMoney.text.startsWith("29") }
        assertEquals("暂无可用", a.mDatabind.tvCouponSelect.text.toString())
        a.mDatabind.submitButton.performClick()
        assertEquals("请同意预充值卡服务协议", toast())
        a.mDatabind.cbAgreeAgreement.isChecked = true
        a.mDatabind.submitButton.performClick()
        // The account balance is 0, so confirming sends the user to recharge.
        dialog()!!.click(R.id.tv_sure)
        assertEquals(PreCardRechargeActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        a.mDatabind.wechatPayView.performClick()
        a.mDatabind.submitButton.performClick()
        waitFor { toast() == "待支付" }
    }

    /** Coupons chosen on the coupon screen come back to the order as the "coupon" event. */
    @Test
    fun couponChoiceReturnsToTheOrder() {
        val (phone, iccid) = userWithCard("2")
        val five = server.addCoupon(phone, "5元券", "5", iccid)
        val three = server.addCoupon(phone, "3元券", "3", iccid)
        choose("p1", "Monthly 10GB", "29")
        val order = sureOrder()
        // The best coupon, 5, is preselected, and its id is passed to the coupon screen.
        waitFor { order.mDatabind.tvCouponSelect.text.toString() == "-5.00元" }
        order.mDatabind.couponWrapper.performClick()
        val started = shadowOf(order).nextStartedActivity
        assertEquals(five.couponId, started.getStringExtra("couponId"))
        val a = Robolectric.buildActivity(CouponSelectActivity::class.java, started).setup().get()
        var confirm = ArrayList<View>()
        val list = a.mDatabind.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text == name }.findViewById<View>(R.id.ll_sel)
        // A tap on another row while 5 is selected leaves the selection at 5. Only after 5 is
        // tapped off does the 3 tap take, so one coupon is chosen at a time.
        row("3元券").performClick()
        assertEquals(five.couponId, a.selectedCouponIds)
        row("5元券").performClick()
        row("3元券").performClick()
        assertEquals(three.couponId, a.selectedCouponIds)
        // findViewsWithText fills confirm with every view whose text is the confirm label.
        // single() requires there to be exactly one.
        a.window.decorView.findViewsWithText(ArrayList<View>().also { confirm = it }, "确定", View.FIND_VIEWS_WITH_TEXT)
        confirm.single().performClick()
        // The choice reaches the order screen as an event, so the label changes to "-3.00元"
        // without the order screen being restarted.
        waitFor { order.mDatabind.tvCouponSelect.text.toString() == "-3.00元" }
        assertEquals("-3.00元", order.mDatabind.tvCouponSelect.text.toString())
        assertTrue(a.isFinishing)
    }

    /** WeChat's answers to a payment: paid, failed and cancelled each say so and close the entry screen. */
    @Test
    fun wechatEntryResultCodes() {
        for ((code, text) in listOf(BaseResp.ErrCode.ERR_OK to "充值成功", BaseResp.ErrCode.ERR_COMM to "签名错误或其他异常",
            BaseResp.ErrCode.ERR_USER_CANCEL to "取消支付")) {
            val a = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            // Each loop builds a fresh entry activity, since the previous one has finished.
            a.onResp(PayResp().apply { errCode = code })
            assertEquals(text, toast())
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun successPageShowsTheOrder() {
        AppData.instance.orderNo = "NO1"
        choose("p1", "Monthly 10GB", "29")
        var refreshed: Any? = null
        // The observer is only attached during setup, so it captures just what the success page
        // posts on the "home" channel when it opens.
        val observer = Observer<Any?> { refreshed = it }
        EventBus.getInstance().with("home").observeForever(observer)
        val c = Robolectric.buildActivity(BuyOrderPackageSuccessActivity::class.java).setup()
        EventBus.getInstance().with("home").removeObserver(observer)
        // Order number, package name and the "29元" price stored by choose are shown in that order.
        assertEquals(listOf("NO1", "Monthly 10GB", "29元"), with(c.get().mDatabind) {
            listOf(tvOrderName, tvProductName, tvPayPrice).map { it.text.toString() }
        })
        assertEquals("refresh", refreshed)
        // Destroying the page clears orderNo to "".
        c.pause().stop().destroy()
        assertEquals("", AppData.instance.orderNo)
    }

    /** Order records: an unpaid row's cancel closes it, pay asks Alipay and the list reloads; open package goes to the list. */
    @Test
    fun orderRecordsCancelAndPay() {
        val (_, iccid) = userWithCard()
        // Creates an unpaid order directly through OrderRepository. A result that is not Success
        // fails the cast and stops the test.
        fun order(id: String) = runBlocking { (OrderRepository().orderPackage("1", iccid, id, "2") as ApiResult.Success).data.orderNo!! }
        order("p1")
        val a = Robolectric.buildActivity(TrafficBuyRecordActivity::class.java).setup().get()
        val rows = a.mDatabind.recordList
        waitFor { (rows.adapter?.itemCount ?: 0) == 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals("待支付", rows.getChildAt(0).findViewById<TextView>(R.id.not_pay_record_state).text.toString())
        rows.getChildAt(0).findViewById<View>(R.id.record_cancel).performClick()
        // The safe calls allow for row 0 being briefly absent while the list rebinds after the
        // cancel.
        waitFor { rows.getChildAt(0)?.findViewById<TextView>(R.id.record_state)?.text == "已关闭" }
        assertEquals("已关闭", rows.getChildAt(0).findViewById<TextView>(R.id.record_state).text.toString())
        a.mDatabind.openPackageButton.performClick()
        assertEquals(OrderPackageNewActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        order("p2")
        // A new screen is built so the list loads both orders. Row 0 is then the one paid through
        // the hooked PayTask.
        val b = Robolectric.buildActivity(TrafficBuyRecordActivity::class.java).setup().get()
        val list = b.mDatabind.recordList
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        paidInAlipay {
            list.getChildAt(0).findViewById<View>(R.id.record_payment).performClick()
            waitFor { list.getChildAt(0)?.findViewById<TextView>(R.id.record_state)?.text == "已支付" }
        }
        assertEquals("已支付", list.getChildAt(0).findViewById<TextView>(R.id.record_state).text.toString())
    }

    /** The unpaid order (214) on the pre-charge and confirm screens: the repay dialog cancels it or pays it again. */
    @Test
    fun unpaidOrderOnPreCardPayAndSureOrder() {
        val (_, iccid) = userWithCard("1")
        fun order() = runBlocking { (OrderRepository().orderPackage("1", iccid, "p2", "2") as ApiResult.Success).data.orderNo!! }
        // The unpaid p2 order exists before the screen opens, so the first pay tap raises the
        // repay dialog naming it.
        order()
        val a = preCardPay()
        waitFor { a.packagePrice.isNotEmpty() }
        a.mDatabind.aliPayLayout.performClick()
        a.mDatabind.payButton.performClick()
        waitFor { dialog() != null }
        assertEquals("Monthly 30GB", dialog()!!.findViewById<TextView>(R.id.tv_name).text.toString())
        dialog()!!.click(R.id.tv_cancel)
        waitFor { toast() == "取消订单成功" }

        val second = order()
        // Switching the type to "2" sends the next purchase through the confirm-order screen.
        AppData.instance.participateCardType = "2"
        choose("p1", "Monthly 10GB", "29")
        val b = sureOrder()
        waitFor { b.mDatabind.payMoney.text.startsWith("29") }
        b.mDatabind.wechatPayView.performClick()
        b.mDatabind.submitButton.performClick()
        waitFor { dialog() != null }
        assertEquals("Monthly 30GB", dialog()!!.findViewById<TextView>(R.id.tv_name).text.toString())
        // Confirming repays the old order over WeChat. orderNo then holds that order's number
        // rather than a new one.
        dialog()!!.click(R.id.tv_sure)
        waitFor { toast() == "待支付" }
        assertEquals(second, AppData.instance.orderNo)
    }
}
