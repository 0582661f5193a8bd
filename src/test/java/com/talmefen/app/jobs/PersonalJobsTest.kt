/*
 * Exercises the personal tab, balance, balance history, wallet and pre-charge recharge, pre-charge
 * detail with coupon tabs, and complaints under Robolectric against the server object. cardUser
 * logs in, adds a card on the server and writes it into AppData the way the home tab would. reset
 * clears the shared AppData fields before and after each test, and restore also unhooks PayTask
 * and clears server outages. Views are found by walking the view tree (views, texts) and tapping
 * by visible text, and waitFor idles the looper until a condition holds or fails with its label.
 */
package com.talmefen.app.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talmefen.app.StandIn
import com.talmefen.app.base.network.AppData
import com.talmefen.app.home.bean.CardListBean
import com.talmefen.app.home.ui.AddCardActivity
import com.talmefen.app.main.MainActivity
import com.talmefen.app.personal.PersonalFragment
import com.talmefen.app.personal.bean.QuestionBean
import com.talmefen.app.personal.ui.BalanceActivity
import com.talmefen.app.personal.ui.ComplaintsAndFeedbackActivity
import com.talmefen.app.personal.ui.ComplaintsAndFeedbackListActivity
import com.talmefen.app.personal.ui.ComplaintsSuccessActivity
import com.talmefen.app.personal.ui.CouponListFragment
import com.talmefen.app.personal.ui.FeedBackDetailActivity
import com.talmefen.app.personal.ui.MyWalletActivity
import com.talmefen.app.personal.ui.PreCardDetailActivity
import com.talmefen.app.personal.ui.ReChargeListActivity
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import com.talmefen.app.promotion.ui.PreCardRechargeActivity
import com.talmefen.app.promotion.ui.PromotionListActivity
import com.alipay.sdk.app.PayTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate
import java.util.function.Consumer

/** Personal tab, balance, history, wallet and card recharge, pre-charge detail, complaints. */
@RunWith(RobolectricTestRunner::class)
class PersonalJobsTest {
    private val server = StandIn.server()

    companion object {
        // Kept in the companion because JUnit creates a new test instance per test, so the counter
        // carries on and each card gets a fresh number.
        private var iccids = 8986140000000014000L
    }

    @Before
    fun reset() {
        // Clears fields that screens read, so one test's card, image URL or order number does not
        // reach the next.
        AppData.instance.clearCardInfo()
        AppData.instance.minePageActivityImageUrl = ""
        AppData.instance.orderNo = ""
    }

    @After
    fun restore() {
        PayTask.onPay = null
        // Clears outages so a path failed by one test answers normally in the next.
        server.outage.clear()
        reset()
    }

    /** The Alipay stand-in's user pays each order: the test marks it paid. */
    private fun payInAlipay() {
        // Stays hooked until restore unhooks it after the test.
        PayTask.onPay = Consumer { server.markPaid(it.substringAfter("out_trade_no=").substringBefore('&')) }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Unlike a silent return, this throws IllegalStateException naming what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            // idleFor also advances the looper clock by 20 ms, so delayed posts become due, not
            // only those already queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Flattens the tree in pre-order, with the parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Hidden TextViews are skipped, so only text the user could see is returned.
     */
    private fun texts(root: View) = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun Activity.root(): View = window.decorView

    /** Taps the view showing [text] (or the clickable parent it sits in). */
    private fun tap(root: View, text: String) {
        // first() throws if no shown TextView has exactly this text.
        var v: View? = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs from the text to the nearest ancestor with a click listener. If none is found,
        // v!! throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reading nextStartedActivity consumes it, so each call sees the next start or null.
     */
    private fun nextStarted(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className


    /** A logged-in user with one bound, verified card, held in AppData as the home tab leaves it. */
    private fun cardUser(precharge: Boolean = false): Pair<String, String> {
        val phone = StandIn.login()
        val iccid = (iccids++).toString()
        // These server flags, together with isRealName in AppData, make the card count as
        // verified.
        server.addCard(phone, iccid, precharge).apply { realNameTag = 1; realNameStatus = "2" }
        AppData.instance.apply {
            this.iccid = iccid
            this.precharge = precharge
            isRealName = true
            // The card list is filled too, since screens may read it as well as iccid.
            cardList.add(CardListBean(iccid = iccid, precharge = precharge))
        }
        return phone to iccid
    }

    // ---- 38 personal tab ----

    @Test
    fun personalTabShowsCardBalanceAndOpensEntries() {
        val (phone, iccid) = cardUser(precharge = true)
        server.card(iccid).cardBalance = BigDecimal("12.5")
        server.setCardPopup(iccid, "7", "西藏卡需先下单", "去下单")
        // An image URL is set so the header background shows; finally resets it to "".
        server.company["minePageActivityImageUrl"] = "https://api.app.example/mine.png"
        try {
            val (main, personal) = personalTab()
            waitFor("pre-card balance") { personal.preCardBalance == "12.50" }
            waitFor("background") { personal.mDatabind.backgroundImageView.visibility == View.VISIBLE }
            val root = personal.requireView()
            waitFor("balance shown") { "12.50" in texts(root) }
            tap(root, "余额")
            assertEquals(BalanceActivity::class.java.name, nextStarted(main))
            tap(root, "投诉与反馈")
            assertEquals(ComplaintsAndFeedbackActivity::class.java.name, nextStarted(main))
            // Dialogs still open are dismissed before each tap, so the next check only matches a
            // dialog shown by that tap.
            ShadowDialog.getShownDialogs().forEach { it.dismiss() }
            tap(root, "充值")
            waitFor("card prompt") { ShadowDialog.getShownDialogs().any { it.isShowing && "西藏卡需先下单" in texts(it.window!!.decorView) } }
            ShadowDialog.getShownDialogs().forEach { it.dismiss() }
            tap(root, "我的设备卡")
            // That entry does not start an activity; it switches the bottom navigation to
            // navigation_kf.
            assertEquals(R.id.navigation_kf, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
            assertEquals(phone, AppData.instance.mobile)
        } finally {
            server.company["minePageActivityImageUrl"] = ""
        }
    }

    private fun personalTab(): Pair<MainActivity, PersonalFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the item adds PersonalFragment, and idling commits it. single() throws unless
        // exactly one is present.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
    }

    @Test
    fun personalTabWithoutCard() {
        StandIn.login()
        val (main, personal) = personalTab()
        assertEquals(View.GONE, personal.mDatabind.personalHeaderView.visibility)
        tap(personal.requireView(), "优惠活动")
        // Without a card, an entry shows the bind tip toast and opens AddCardActivity.
        assertEquals(main.getString(R.string.app_main_bind_card_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(AddCardActivity::class.java.name, nextStarted(main))
    }

    // ---- 33 balance ----

    @Test
    fun balanceShowsAccountAndPreCardMoneyAndOpensEntries() {
        val (phone, iccid) = cardUser(precharge = true)
        server.account(phone).balance = BigDecimal("50")
        server.card(iccid).cardBalance = BigDecimal("20")
        server.addCoupon(phone, "满减券", "5", iccid)
        val a = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        waitFor("balance") { a.mDatabind.balanceText.text.isNotEmpty() }
        // Account balance 50, card balance 20 and coupon 5 are each formatted with two decimals.
        assertEquals("50.00", a.mDatabind.balanceText.text.toString())
        assertEquals("20.00", a.mDatabind.preCardMoney.text.toString())
        assertEquals("5.00", a.mDatabind.preCardCouponMoney.text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.balance_pre_card_wrapper).visibility)
        tap(a.root(), "明细")
        assertEquals(PreCardDetailActivity::class.java.name, nextStarted(a))
        // Tapping the shown balance figure itself opens the wallet.
        tap(a.root(), "50.00")
        assertEquals(MyWalletActivity::class.java.name, nextStarted(a))
        tap(a.root(), "充值")
        assertEquals(PromotionListActivity::class.java.name, nextStarted(a))
        tap(a.root(), "余额明细")
        assertEquals(ReChargeListActivity::class.java.name, nextStarted(a))
    }

    @Test
    fun balanceOfAPlainCardHidesThePreCardPart() {
        cardUser(precharge = false)
        val a = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        waitFor("balance") { a.mDatabind.balanceText.text.isNotEmpty() }
        assertEquals("0.00", a.mDatabind.balanceText.text.toString())
        assertEquals(View.GONE, a.findViewById<View>(R.id.balance_pre_card_wrapper).visibility)
    }

    @Test
    fun balanceRefusedShowsTheEmptyPage() {
        cardUser()
        // Another mobile number makes the server refuse, so the empty page shows and the balance
        // text stays "".
        AppData.instance.mobile = "13000000000"
        val a = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        waitFor("empty") { "暂无数据" in texts(a.root()) }
        assertEquals("", a.mDatabind.balanceText.text.toString())
    }

    // ---- 34 balance history ----

    @Test
    fun balanceHistoryPagesAndEmpty() {
        val (phone, _) = cardUser()
        // Twelve records make the first page show at least 10 rows and leave the rest for a second
        // page.
        repeat(12) { server.account(phone).records += mapOf("amount" to "$it.00", "type" to "充值", "createTime" to "2026-01-01 00:00:00") }
        val a = Robolectric.buildActivity(ReChargeListActivity::class.java).setup().get()
        waitFor("first page") { a.mDatabind.rv.adapter!!.itemCount >= 10 }
        // a failed second page is asked for again by the next load-more
        server.outage += "user/account/balance/detail/page"
        a.mDatabind.smartRefreshLayout.autoLoadMore()
        val t = System.currentTimeMillis()
        // The wait ends once a second has passed and the refresh layout is back in state None,
        // after the failed load.
        waitFor("failed page") { System.currentTimeMillis() - t > 1000 && a.mDatabind.smartRefreshLayout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        server.outage.clear()
        a.mDatabind.smartRefreshLayout.autoLoadMore()
        // All 12 rows arrive after the retry, so the failed page was requested again.
        waitFor("second page") { (a.mDatabind.rv.adapter as com.talmefen.app.base.list.EndViewBaseAdapter<*, *>).data.size == 12 }

        // A fresh login has no records, so the list shows the empty page.
        StandIn.login()
        val empty = Robolectric.buildActivity(ReChargeListActivity::class.java).setup().get()
        waitFor("empty") { "暂无数据" in texts(empty.root()) }
    }

    // ---- 35 wallet, 36 pre-charge card recharge ----

    @Test
    fun walletRechargePaidReturnsTheNewBalance() {
        val (phone, _) = cardUser()
        val a = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        waitFor("amounts and balance") { a.mDatabind.rv.adapter!!.itemCount == 2 && a.mDatabind.balanceText.text.isNotEmpty() }
        assertEquals("0.00", a.mDatabind.balanceText.text.toString())
        // Choosing that amount and paying through hooked Alipay returns 100 + 10 = 110 as the new
        // balance.
        tap(a.root(), "100元 送10元")
        a.mDatabind.aliPayLayout.performClick()
        payInAlipay()
        a.mDatabind.payButton.performClick()
        waitFor("result") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("110.00", shadowOf(a).resultIntent.getStringExtra("money"))
        assertEquals(BigDecimal("110.00"), server.account(phone).balance.setScale(2))
    }

    @Test
    fun walletRechargeUnpaidStaysAndAsksForAnAmount() {
        cardUser()
        val amounts = server.rechargeAmounts.toList()
        // With no amounts configured, paying only raises the choose-amount toast; finally puts the
        // amounts back.
        server.rechargeAmounts.clear()
        try {
            val none = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
            waitFor("balance") { none.mDatabind.balanceText.text.isNotEmpty() }
            none.mDatabind.payButton.performClick()
            assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast())
        } finally {
            server.rechargeAmounts += amounts
        }
        val a = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        waitFor("amounts") { a.mDatabind.rv.adapter!!.itemCount == 2 }
        // No pay method is tapped and PayTask is unhooked, so the order ends unpaid. The screen
        // stays open with orderNo set.
        a.mDatabind.payButton.performClick()
        waitFor("order status") { ShadowToast.getTextOfLatestToast() == "待支付" }
        assertFalse(a.isFinishing)
        assertTrue(AppData.instance.orderNo.isNotEmpty())
    }

    @Test
    fun preCardRechargePaidReturnsTheCardBalance() {
        val (_, iccid) = cardUser(precharge = true)
        val a = Robolectric.buildActivity(PreCardRechargeActivity::class.java).setup().get()
        waitFor("amounts and balance") { a.mDatabind.rv.adapter!!.itemCount == 2 && a.mDatabind.preCardMoney.text.isNotEmpty() }
        assertEquals("0.00", a.mDatabind.preCardMoney.text.toString())
        a.mDatabind.aliPayLayout.performClick()
        payInAlipay()
        a.mDatabind.payButton.performClick()
        waitFor("result") { a.isFinishing }
        // The card balance comes back in the result intent and on the server with the same value.
        assertEquals("30.00", shadowOf(a).resultIntent.getStringExtra("money"))
        assertEquals(BigDecimal("30.00"), server.card(iccid).cardBalance.setScale(2))
    }

    // ---- 37 pre-charge detail and coupons ----

    @Test
    fun preCardDetailShowsBalanceNextDateAndCouponTabs() {
        val (phone, iccid) = cardUser(precharge = true)
        server.card(iccid).cardBalance = BigDecimal("8")
        server.addCoupon(phone, "可用券", "3", iccid)
        // Status "2" is set on this coupon, which puts it under the third tab and not the first.
        server.addCoupon(phone, "旧券", "2", iccid).status = "2"
        val a = Robolectric.buildActivity(PreCardDetailActivity::class.java).setup().get()
        waitFor("detail") { a.mDatabind.tvBalance.text.isNotEmpty() }
        assertEquals("8.00", a.mDatabind.tvBalance.text.toString())
        // The expected value is the first day of next month, taken from today's date.
        assertEquals(LocalDate.now().withDayOfMonth(1).plusMonths(1).toString(), a.mDatabind.tvNextPackageTime.text.toString())
        assertEquals(iccid, a.mDatabind.tvCardNo.text.toString())
        val tabs = a.fragments.map { it as CouponListFragment }
        waitFor("coupons") { tabs[0].view != null && "可用券" in texts(tabs[0].requireView()) }
        tap(tabs[0].requireView(), "去使用")
        assertEquals(OrderPackageNewActivity::class.java.name, nextStarted(a))
        // a used coupon sits under its own tab, and its button opens nothing
        a.mDatabind.viewPager.currentItem = 2
        waitFor("used coupons") { tabs[2].view != null && "旧券" in texts(tabs[2].requireView()) }
        assertFalse("旧券" in texts(tabs[0].requireView()))
        tap(tabs[2].requireView(), "已使用")
        // Tapping a used coupon's button starts nothing.
        assertEquals(null, nextStarted(a))
        tap(a.root(), "充值")
        assertEquals(PreCardRechargeActivity::class.java.name, nextStarted(a))
    }

    // ---- 52 complaint, 53 complaints list ----

    @Test
    fun complaintIsSubmittedWithTheCheckedCodes() {
        val (phone, iccid) = cardUser()
        val a = Robolectric.buildActivity(ComplaintsAndFeedbackActivity::class.java).setup().get()
        // The checked radio ids are sent as codes: questiontype_9 is recorded as 1, and
        // questionfun_2 as "3".
        a.findViewById<RadioButton>(R.id.questiontype_9).isChecked = true
        a.findViewById<RadioButton>(R.id.questionfun_2).isChecked = true
        a.mDatabind.contentInput.setText("升级后打不开")
        a.mDatabind.phoneInput.setText("13911112222")
        a.mDatabind.stateView.performClick()
        // The form finishes itself after opening the success page.
        waitFor("success page") { a.isFinishing }
        assertEquals(ComplaintsSuccessActivity::class.java.name, nextStarted(a))
        val q = server.card(iccid).questions.single()
        assertEquals(listOf("升级后打不开", "3", 1, "13911112222"), listOf(q["questionContent"], q["questionFun"], q["questionType"], q["userName"]))
        assertEquals(phone, a.mDatabind.userInfoView.text.toString())
    }

    @Test
    fun complaintRefusedStaysOnTheForm() {
        val (_, iccid) = cardUser()
        val a = Robolectric.buildActivity(ComplaintsAndFeedbackActivity::class.java).setup().get()
        // blank content is left out of the request, and the server asks for it
        a.mDatabind.stateView.performClick()
        // The server's error text names the missing field, and the form stays open.
        waitFor("error") { ShadowToast.getTextOfLatestToast()?.contains("questionContent") == true }
        assertFalse(a.isFinishing)
        // Three questions with no dealResult count as pending, which makes the server refuse the
        // next one.
        repeat(3) { server.card(iccid).questions += mutableMapOf<String, Any?>("questionContent" to "x", "dealResult" to null) }
        a.mDatabind.contentInput.setText("还是打不开")
        a.mDatabind.stateView.performClick()
        waitFor("error") { ShadowToast.getTextOfLatestToast() == "您有3条待处理的反馈，请等待处理" }
        assertFalse(a.isFinishing)
    }

    @Test
    fun complaintsListOpensTheDetailWithTagsAndResult() {
        val (_, iccid) = cardUser()
        // The stored question carries codes that the detail page shows as labels beside the
        // content and result.
        server.card(iccid).questions += mutableMapOf<String, Any?>("questionContent" to "充值没到", "questionFun" to "2",
            "questionType" to 5, "dealResult" to "已退款", "createTime" to "2026-01-01 00:00:00")
        val form = Robolectric.buildActivity(ComplaintsAndFeedbackActivity::class.java).setup().get()
        tap(form.root(), form.getString(R.string.question_list))
        // The list is built from the intent the form started, so it gets the same extras.
        val list = Robolectric.buildActivity(ComplaintsAndFeedbackListActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        val rv = views(list.root()).filterIsInstance<RecyclerView>().first()
        waitFor("list") { rv.adapter!!.itemCount > 0 && rv.childCount > 0 }
        rv.getChildAt(0).performClick()
        val open: Intent = shadowOf(list).nextStartedActivity
        // The row tap passes the whole question as a Serializable extra.
        assertEquals("充值没到", (open.getSerializableExtra("QuestionBean") as QuestionBean).questionContent)
        val detail = Robolectric.buildActivity(FeedBackDetailActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The detail page shows the content, the result and the labels for both codes.
        assertTrue(texts(detail.root()).containsAll(listOf("充值没到", "已退款", "充值未到账", "网络慢")))
    }
}
