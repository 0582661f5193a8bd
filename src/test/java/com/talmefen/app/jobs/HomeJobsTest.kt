/*
 * Drives the home tab, card switching, server-sent popups, card binding and unbinding, card
 * replacement and package change through real activities against a ServerStandIn. Tests seed
 * cards, packages or popups on the server, then read back shown text, started activities, toasts,
 * AppData and SpUtils. Helpers walk the view tree for visible text, click by exact label and idle
 * the main looper, because network answers come on OkHttp threads and reach the UI through posted
 * work. waitFor never fails by itself, so each wait is followed by the assertion that matters.
 * home() and prompt() log in, clear AppData's card info and build a fresh MainActivity.
 */
package com.talmefen.app.jobs

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import cn.lanretia.app.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talmefen.app.StandIn
import com.talmefen.app.base.network.AppData
import com.talmefen.app.common.DeviceConfig
import com.talmefen.app.common.UiMode
import com.talmefen.app.base.ui.BaseDialog
import com.talmefen.app.home.HomeFragment
import com.talmefen.app.home.HomeMlFragment
import com.talmefen.app.home.ProHomeFragment
import com.talmefen.app.home.bean.PreCardTipsBean
import com.talmefen.app.home.viewmodel.HomeViewModel
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.talmefen.app.home.dialog.NotifyDialog
import com.talmefen.app.home.ui.PaymentFragment
import com.talmefen.app.home.ui.AddCardActivity
import com.talmefen.app.home.ui.ChatActivity
import com.talmefen.app.main.MainActivity
import com.talmefen.app.personal.PersonalFragment
import com.talmefen.app.personal.ui.ChangeFlowCardActivity
import com.talmefen.app.personal.ui.ChangePackageActivity
import com.talmefen.app.personal.ui.ChangePackageSuccessActivity
import com.talmefen.app.personal.ui.MyWalletActivity
import com.talmefen.app.personal.bean.ChangePackageResultBean
import com.talmefen.app.promotion.ui.CommonPromotionActivity
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import com.talmefen.app.utils.SpUtils
import com.talmefen.app.webview.WebActivity
import com.talmefen.app.xizang.XzOrderActivity
import eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ServerStandIn
import java.math.BigDecimal
import java.time.Duration

/** The home tab and cards, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Seeded from nanoTime modulo 10^9, so it has at most nine digits. It is incremented on each
     * newIccid call, so iccids within a run differ.
     */
    private companion object { var next = System.nanoTime() % 1_000_000_000 }
    private val server = StandIn.server()
    /**
     * A package for seeding cards; the flow test expects the home to show it as 10GB.
     */
    private val base = ServerStandIn.Pkg("hp1", "基础10G", BigDecimal("10"), 10240, 1)

    @After
    fun restore() { DeviceConfig.uiMode = UiMode.ONE; server.company["homePageActivityImageUrl"] = "" }

    /**
     * Always twenty characters: for next = 123456789 this gives 8986 followed by 0000000123456789.
     * Tests match on the last eight digits, here 23456789.
     */
    private fun newIccid() = "8986" + (next++).toString().padStart(16, '0')

    /** Idles the main looper until [done] holds (network calls answer on OkHttp threads). */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        // Returns silently on timeout. The looper is idled before each check, so results posted to
        // it are visible to the check.
        val deadline = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > deadline) return
            Thread.sleep(20)
        }
    }

    private fun texts(v: View): List<String> = when {
        // A hidden view drops its whole subtree. EditTexts and buttons are TextViews, so their
        // text is collected too.
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(a: Activity) = texts(a.window.decorView)
    private fun shown(d: Dialog) = texts(d.window!!.decorView)

    private fun view(v: View, text: String): View? = when {
        // Searches depth-first; the first visible TextView whose whole text equals the label wins,
        // and partial matches are ignored.
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { view(v.getChildAt(it), text) }
        else -> null
    }

    private fun click(a: Activity, text: String) = click(a.window.decorView, text)
    private fun click(root: View, text: String) {
        // Throws if no visible view carries the label. Idling afterwards runs the work the click
        // posted.
        view(root, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only the most recent dialog counts, and only while it is showing.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** A logged-in user owning cards with these iccids, on the home variant of [mode], loaded. */
    private fun home(mode: UiMode = UiMode.ONE, vararg iccids: String): MainActivity {
        val phone = StandIn.login()
        AppData.instance.clearCardInfo()
        // Cards are added on the server before the activity starts, so its first load sees them.
        iccids.forEach { server.addCard(phone, it) }
        DeviceConfig.uiMode = mode
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the first card's last eight digits, or for 未绑卡 when no card is given, together
        // with a shown dialog.
        waitFor { shown(a).any { it.contains(iccids.firstOrNull()?.takeLast(8) ?: "未绑卡") } && dialog() != null || false }
        // With cards, then waits for a text containing 认证 to load.
        waitFor { shown(a).any { it.contains("认证") } || iccids.isEmpty() }
        return a
    }

    /**
     * Throws NoSuchElementException if no fragment is a HomeFragment.
     */
    private fun homeFragment(a: FragmentActivity) = a.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    // ---- jobs ----

    @Test
    fun homeShowsTheStoredCardWithItsStatusInEveryVariant() {
        // Set before the loop so the activity image has a URL; only the ONE variant's image is
        // checked.
        server.company["homePageActivityImageUrl"] = "https://api.app.example/act.png"
        for (mode in UiMode.values()) {
            val c1 = newIccid(); val c2 = newIccid()
            val a = home(mode, c1, c2)
            if (mode == UiMode.ONE) {
                val image = homeFragment(a).mDatabind.activityImage
                waitFor { image.visibility == View.VISIBLE }
                assertEquals(View.VISIBLE, image.visibility)
            }
            val t = shown(a)
            assertTrue("$mode $t", t.any { it.contains(c1.takeLast(8)) })
            // These status texts are matched as whole texts, unlike the card number, which is
            // matched as a substring.
            assertTrue("$mode $t", "正常" in t && "未认证" in t)
            // The first card becomes current and is persisted under the iccid key.
            assertEquals(c1, AppData.instance.iccid)
            assertEquals(c1, SpUtils.getString("iccid"))
        }
    }

    @Test
    fun withNoCardEveryVariantShowsTheBindCardState() {
        for (mode in UiMode.values()) {
            val a = home(mode)
            val t = shown(a)
            assertTrue("$mode $t", t.any { it.contains("未绑卡") })
            // AppData must report no card as well, not only the screen.
            assertTrue(AppData.instance.isNoCard())
        }
    }

    @Test
    fun currentAndNextPeriodCardsShowTheFlow() {
        val c = newIccid()
        val phone = StandIn.login()
        server.addCard(phone, c).apply {
            thisPackages += ServerStandIn.Held(base, "2026-01-01 00:00:00", "2026-01-31 23:59:59")
            // flowUsedMb 9500 against the base package's 10240 must make the flow_warning view
            // show.
            flowUsedMb = 9500
        }
        // Clearing card info makes the new MainActivity load this user's card from the server.
        AppData.instance.clearCardInfo()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the 到期日期： line has text after its five-character label.
        waitFor { shown(a).any { it.startsWith("到期日期：") && it.length > 5 } }
        val t = shown(a)
        assertTrue(t.toString(), "10.00GB" in t || "10GB" in t)
        assertTrue(t.toString(), a.findViewById<View>(R.id.flow_warning).isShown)
        // Page 1 of the pager must show the not_auto_tips string in its auto tip view.
        a.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        waitFor { a.findViewById<View>(R.id.auto_tip_text)?.isShown == true }
        assertEquals(a.getString(R.string.not_auto_tips), a.findViewById<TextView>(R.id.auto_tip_text).text.toString())
    }

    @Test
    fun switchingCardReloadsTheHomeForTheOtherCard() {
        val c1 = newIccid(); val c2 = newIccid()
        val a = home(UiMode.ONE, c1, c2)
        click(a, "切换卡")
        // A row is chosen by clicking the parent of the text showing c2's last eight digits, then
        // the choice is confirmed with 确定.
        val d = dialog()!!
        (view(d.window!!.decorView, c2.takeLast(8))!!.parent as View).performClick()
        click(d.window!!.decorView, "确定")
        waitFor { shown(a).any { it.contains(c2.takeLast(8)) } }
        assertEquals(c2, AppData.instance.iccid)
        assertEquals(c2, SpUtils.getString("iccid"))
        // the stored card, still listed, is the one a new start shows
        val b = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { shown(b).any { it.contains(c2.takeLast(8)) } }
        assertTrue(shown(b).any { it.contains(c2.takeLast(8)) })
    }

    @Test
    fun switchOrCopyWithNoCardShowsTheBindTip() {
        val a = home(UiMode.ONE)
        click(a, "切换卡")
        // With no card, 切换卡 must toast app_main_bind_card_tip.
        assertEquals(a.getString(R.string.app_main_bind_card_tip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun copyPutsTheShownCardNumberOnTheClipboard() {
        val c = newIccid()
        val a = home(UiMode.ONE, c)
        click(a, "复制")
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clip must equal AppData's showCardNum, the number in the form the home shows it.
        assertEquals(AppData.instance.showCardNum, clip.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pullToRefreshAndTheHomeEventReload() {
        val c1 = newIccid()
        val a = home(UiMode.ONE, c1)
        // The status changes only on the server, so seeing 停机 proves the home event caused a
        // reload.
        server.card(c1).cardStatus = "2"
        EventBus.getInstance().with("home").value = "refresh"
        waitFor { "停机" in shown(a) }
        assertTrue("停机" in shown(a))
        val c2 = newIccid()
        // A second card for the same owner must appear after a pull-to-refresh, raising cardList
        // to two.
        server.addCard(server.card(c1).owner, c2)
        a.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        waitFor { AppData.instance.cardList.size == 2 }
        assertEquals(2, AppData.instance.cardList.size)
    }

    /** The home with one card set up by [setUp], and the dialog showing [text]. */
    private fun prompt(text: String, setUp: (ServerStandIn.Card) -> Unit): Pair<MainActivity, Dialog> {
        // setUp runs before the activity exists, so the first home load already carries the seeded
        // popup.
        val phone = StandIn.login()
        setUp(server.addCard(phone, newIccid()))
        AppData.instance.clearCardInfo()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Takes the last showing dialog with the text among all shown dialogs, which can include
        // dialogs from earlier activities in the same test.
        fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && shown(it).any { t -> text in t } }
        waitFor { find() != null }
        return a to find()!!
    }

    /**
     * Clicks the view with this id and runs what the click posted; throws if the id is absent.
     */
    private fun Dialog.tap(id: Int) { findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun serverPopupsShowTheirDialogAndGoWhereTheCodeSends() {
        // A type 2 popup must open OrderPackageNewActivity when rl_follow is tapped.
        val (a, d) = prompt("流量不足") { server.setCardPopup(it.iccid, "2", "流量不足", "去购买") }
        assertTrue(shown(d).toString(), "流量不足" in shown(d))
        d.tap(R.id.rl_follow)
        assertEquals(OrderPackageNewActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // Type 7 leads to XzOrderActivity; each prompt builds its own card and activity.
        prompt("西藏卡办理") { server.setCardPopup(it.iccid, "7", "西藏卡办理", "去办理") }.let { (a, d) ->
            d.tap(R.id.rl_follow)
            assertEquals(XzOrderActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
        // For type 3, with no button text, the test only checks that the
        // app_main_real_name_default_more_text string shows.
        prompt(a.getString(R.string.app_main_real_name_default_more_text)) { server.setCardPopup(it.iccid, "3", "请实名") }
        val act = server.addActivity("充值送", "50")
        // Type 1 carries the card's activityId, which must reach CommonPromotionActivity as an
        // extra.
        prompt("充值有礼") { server.setCardPopup(it.iccid, "1", "充值有礼", "去参加"); it.activityId = act.id }.let { (a, d) ->
            d.tap(R.id.rl_follow)
            val next = shadowOf(a).nextStartedActivity
            assertEquals(CommonPromotionActivity::class.java.name, next.component!!.className)
            assertEquals(act.id, next.getStringExtra("activityId"))
        }
    }

    /**
     * Filters by owning activity because the shown-dialog list can hold dialogs of earlier
     * activities in the test. Dialogs that are not BaseDialogs are dropped.
     */
    private fun dialogsOf(a: Activity) = ShadowDialog.getShownDialogs().filter { it.isShowing && (it as? BaseDialog)?.activity === a }

    @Test
    fun notifyShowsOncePerCardUntilClosed() {
        val (a, _) = prompt("流量不足") {
            server.setCardPopup(it.iccid, "2", "流量不足", "去购买")
            // needNotify and notifyText add a NotifyDialog beside the popup; the text is sent
            // HTML-escaped.
            it.info.addProperty("needNotify", true)
            it.info.addProperty("notifyText", "&lt;b&gt;今晚维护&lt;/b&gt;")
        }
        fun notice() = dialogsOf(a).filterIsInstance<NotifyDialog>().firstOrNull()
        val web = notice()!!.findViewById<WebView>(R.id.content_tips)
        // The WebView must receive the text unescaped, as markup.
        assertEquals("<b>今晚维护</b>", shadowOf(web).lastLoadDataWithBaseURL.data)
        // Closes the notice with tv_dismiss, then dismisses every remaining dialog of this
        // activity.
        notice()!!.tap(R.id.tv_dismiss)
        dialogsOf(a).forEach { it.dismiss() }
        server.setCardPopup(AppData.instance.iccid, "7", "西藏卡办理", "去办理")
        EventBus.getInstance().with("home").value = "refresh"
        waitFor { dialogsOf(a).any { "西藏卡办理" in shown(it) } }
        // A refresh that shows a new popup must not bring the closed notice back.
        assertEquals(null, notice())
        EventBus.getInstance().with("home").value = "add"
        // The add event must show the notice again.
        waitFor { notice() != null }
        assertTrue(notice()!!.isShowing)
    }

    @Test
    fun idleHomeReplaysItsPromptAndAsksToBindWithNoCard() {
        val (a, d) = prompt("流量不足") { server.setCardPopup(it.iccid, "2", "流量不足", "去购买") }
        d.dismiss()
        // Allows up to 20 seconds for the dismissed popup to reappear while the home sits idle.
        waitFor(20_000) { dialogsOf(a).any { "流量不足" in shown(it) } }
        assertTrue(dialogsOf(a).any { "流量不足" in shown(it) })
        // A fresh home with no card must offer the 去绑卡 prompt, which leads to AddCardActivity.
        val b = home(UiMode.ONE)
        fun bindPrompt() = dialogsOf(b).firstOrNull { "去绑卡" in shown(it) }
        waitFor(20_000) { bindPrompt() != null }
        bindPrompt()!!.tap(R.id.rl_follow)
        assertEquals(AddCardActivity::class.java.name, shadowOf(b).nextStartedActivity.component!!.className)
    }

    @Test
    fun replaceCardStepsSendToTheOperatorPageAndTheReplaceScreen() {
        prompt("请先申请换卡") {
            server.setCardPopup(it.iccid, "0", "请先申请换卡", "去申请")
            it.info.addProperty("replaceCardStep", 1)
            it.info.addProperty("operatorsUrl", "https://www.carrier.example/apply")
        }.let { (a, d) ->
            assertEquals(View.VISIBLE, d.findViewById<View>(R.id.close_iv).visibility)
            // With step 1, the close icon shows, and confirming opens WebActivity with
            // operatorsUrl as its url extra.
            d.tap(R.id.tv_sure)
            val web = shadowOf(a).nextStartedActivity
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals("https://www.carrier.example/apply", web.getStringExtra("url"))
        }
        // Never added to the server; it only travels in the popup and in the started intent.
        val fresh = newIccid()
        prompt("请换新卡") {
            server.setCardPopup(it.iccid, "0", "请换新卡", "去换卡")
            it.info.addProperty("replaceCardStep", 2)
            it.info.addProperty("newIccid", fresh)
        }.let { (a, d) ->
            d.tap(R.id.tv_cancel)
            // In step 2, cancelling opens ChatActivity.
            assertEquals(ChatActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
            // A second prompt, with its own activity, where whetherCloseType false must hide the
            // close icon and make the dialog not cancelable.
            val d2 = prompt("请换新卡") { c ->
                server.setCardPopup(c.iccid, "0", "请换新卡", "去换卡")
                c.info.addProperty("replaceCardStep", 2)
                c.info.addProperty("newIccid", fresh)
                c.info.addProperty("whetherCloseType", false)
            }
            assertEquals(View.GONE, d2.second.findViewById<View>(R.id.close_iv).visibility)
            assertFalse(shadowOf(d2.second).isCancelable)
            d2.second.tap(R.id.tv_sure)
            val next = shadowOf(d2.first).nextStartedActivity
            assertEquals(ChangeFlowCardActivity::class.java.name, next.component!!.className)
            // Confirming passes newIccid on to ChangeFlowCardActivity under the iccid extra.
            assertEquals(fresh, next.getStringExtra("iccid"))
        }
    }

    @Test
    fun prechargeCardShowsBuyTipThenBalanceTipToTheWallet() {
        val (a, d) = prompt("去充值") { it.precharge = true }
        // The run block checks the text, taps rl_go and yields the started class name before
        // assertEquals compares it.
        assertEquals(MyWalletActivity::class.java.name, run {
            assertTrue(shown(d).toString(), "去充值" in shown(d))
            d.tap(R.id.rl_go)
            shadowOf(a).nextStartedActivity.component!!.className
        })
        // Collects the text of every shown dialog; the 是此预充卡的购买套餐日 tip must be in one of them.
        val tips = ShadowDialog.getShownDialogs().map { shown(it) }
        assertTrue(tips.toString(), tips.any { t -> t.any { it.contains("是此预充卡的购买套餐日") } })
        d.dismiss()
        // Tapping 预充值 on the home must open a dialog showing pre_charge_info_title.
        click(a, "预充值")
        assertTrue(shown(dialog()!!).toString(), a.getString(R.string.pre_charge_info_title) in shown(dialog()!!))
    }

    @Test
    fun prechargeTipWithoutRenewTimeShowsInEveryVariant() {
        for (mode in UiMode.values()) {
            val a = home(mode)
            // The variants use different fragment classes, so any of the three is accepted.
            val f = a.supportFragmentManager.fragments.first { it is HomeFragment || it is HomeMlFragment || it is ProHomeFragment }
            (androidx.lifecycle.ViewModelProvider(f)[HomeViewModel::class.java].preCardTips as MutableUnStickyLiveData).value =
                PreCardTipsBean(prechargeCardTipsFlag = true)
            // The tip is pushed straight into the fragment's HomeViewModel as a PreCardTipsBean
            // that sets only the flag, so no renew time is present.
            shadowOf(Looper.getMainLooper()).idle()
            // The last showing dialog must be the tip. It is dismissed so the next mode's search
            // does not find it.
            val tip = ShadowDialog.getShownDialogs().last { it.isShowing }
            assertTrue("$mode", shown(tip).any { it.startsWith("是此预充卡的购买套餐日") })
            tip.dismiss()
        }
    }

    @Test
    fun bindCardWizardBindsTheIccidAndStepsToPackages() {
        StandIn.login()
        AppData.instance.clearCardInfo()
        val c = newIccid()
        // With owner null, the card exists on the server but is unbound.
        server.addCard(null, c)
        val a = Robolectric.buildActivity(AddCardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        a.findViewById<EditText>(R.id.iccid_input).setText(c)
        a.findViewById<View>(R.id.submit_button).performClick()
        // Binding has finished once AppData switches to this iccid; the server must then record
        // the logged-in mobile as the owner.
        waitFor { AppData.instance.iccid == c }
        assertEquals(server.card(c).owner, AppData.instance.mobile)
        assertEquals(c, SpUtils.getString("iccid"))
        // Matches visible fragments by simple class name.
        fun step(name: String) = a.supportFragmentManager.fragments.firstOrNull { it.isVisible && it.javaClass.simpleName == name }
        val list = step("NewBindCarPackageFragment")!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.package_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        server.account(AppData.instance.mobile).balance = BigDecimal("100")
        // A RecyclerView outside a real window has no children until it is measured and laid out.
        // measure(0, 0) is unspecified in both axes.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pay = step("PaymentFragment") as PaymentFragment
        waitFor { pay.packagePrice != "0" }
        pay.mDatabind.payButton.performClick()
        dialog()!!.tap(R.id.tv_sure)
        waitFor { step("BuySuccessFragment") != null }
        // The first listed package must be p1, now held by the card on the server.
        assertEquals("p1", server.card(c).thisPackages.single().pkg.packageId)
        // back to the package step: a new one takes the old one's place
        EventBus.getInstance().with("go_navigation_data").value = "1"
        shadowOf(Looper.getMainLooper()).idle()
        // Navigating back must replace the package fragment rather than stack a new one, so
        // exactly one remains.
        assertEquals(1, a.supportFragmentManager.fragments.count { it.javaClass.simpleName == "NewBindCarPackageFragment" })
        EventBus.getInstance().with("go_navigation_data").value = "3"
        shadowOf(Looper.getMainLooper()).idle()
        // After navigation value 3, a refresh must show the type 7 popup, which leads to
        // XzOrderActivity.
        server.setCardPopup(c, "7", "西藏卡办理", "去办理")
        click(a, "刷新")
        waitFor { dialogsOf(a).any { "西藏卡办理" in shown(it) } }
        dialogsOf(a).first { "西藏卡办理" in shown(it) }.tap(R.id.rl_follow)
        assertEquals(XzOrderActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun bindCardRefusesAnEmptyOrUnknownIccid() {
        StandIn.login()
        val a = Robolectric.buildActivity(AddCardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        a.findViewById<View>(R.id.submit_button).performClick()
        // The empty-input check answers at once, so the toast is asserted with no wait.
        assertEquals("请输入设备卡号", ShadowToast.getTextOfLatestToast())
        // An iccid never added to the server must be refused by it.
        a.findViewById<EditText>(R.id.iccid_input).setText(newIccid())
        a.findViewById<View>(R.id.submit_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "卡号不存在" }
        assertEquals("卡号不存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unbindConfirmUnbindsOnTheServerAndSelectsTheNextCard() {
        val c1 = newIccid(); val c2 = newIccid()
        val a = home(UiMode.ONE, c1, c2)
        // Opens the mine tab, where PersonalFragment holds the unbind dialog.
        a.findViewById<View>(R.id.navigation_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val personal = a.supportFragmentManager.fragments.first { it is PersonalFragment } as PersonalFragment
        click(a, "解绑设备卡")
        assertTrue(personal.cardUnbindDialog.isShowing)
        // The dialog must name the current card, c1, in the form the home shows it.
        assertTrue("您要解绑的设备卡号为：" + AppData.instance.showCardNum in shown(personal.cardUnbindDialog))
        personal.cardUnbindDialog.tap(R.id.tv_sure)
        waitFor { AppData.instance.iccid == c2 }
        // The server unbinds c1, c2 becomes current, and the stored iccid key is left empty.
        assertEquals(null, server.card(c1).owner)
        assertEquals(c2, AppData.instance.iccid)
        assertEquals("", SpUtils.getString("iccid"))
    }

    /** The replace screen for [phone]'s current card [old], opened with the unbound [fresh] as the new card. */
    private fun replaceScreen(phone: String, old: String, fresh: String): ChangeFlowCardActivity {
        // The old card is owned by phone, the fresh one by nobody, and AppData points at the old
        // one.
        server.addCard(phone, old); server.addCard(null, fresh)
        AppData.instance.iccid = old
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChangeFlowCardActivity::class.java).putExtra("iccid", fresh)
        val a = Robolectric.buildActivity(ChangeFlowCardActivity::class.java, intent).setup().get()
        // Advances the looper clock two seconds so delayed start-up work runs, then resets
        // StandIn's click throttle because the caller clicks next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        StandIn.resetClickThrottle()
        return a
    }

    @Test
    fun replaceCardSwapsTheCardsOnTheServer() {
        val phone = StandIn.login()
        val old = newIccid(); val fresh = newIccid()
        val a = replaceScreen(phone, old, fresh)
        // The phone field must be prefilled with the logged-in number.
        assertEquals(phone, a.findViewById<EditText>(R.id.phone_input).text.toString())
        a.findViewById<View>(R.id.change_card_button).performClick()
        waitFor { a.isFinishing }
        assertEquals("换卡成功", ShadowToast.getTextOfLatestToast())
        // Ownership must move from the old card to the fresh one on the server.
        assertEquals(phone, server.card(fresh).owner)
        assertEquals(null, server.card(old).owner)
    }

    @Test
    fun replaceCardRequeriesTheNewCardAfterAFailedQuery() {
        val phone = StandIn.login()
        val old = newIccid(); val fresh = newIccid()
        val a = replaceScreen(phone, old, fresh)
        // Failing the card details path makes the follow-up query fail after the swap. The finally
        // block clears it even if the wait throws.
        server.outage += "card/V3/card/details"
        try {
            a.findViewById<View>(R.id.change_card_button).performClick()
            waitFor { a.findViewById<View>(R.id.query_card_info_button).isShown }
        } finally { server.outage.clear() }
        assertTrue(ShadowToast.showedToast("换卡成功，但查询卡信息失败，请点击重新查询卡信息按钮"))
        // The swap itself still happened on the server.
        assertEquals(phone, server.card(fresh).owner)
        // The re-query, now answered, must finish the screen and make the fresh card current and
        // listed.
        a.findViewById<View>(R.id.query_card_info_button).performClick()
        waitFor { a.isFinishing }
        assertTrue(ShadowToast.showedToast("查询成功"))
        assertEquals(fresh, AppData.instance.iccid)
        assertTrue(AppData.instance.cardList.any { it.iccid == fresh })
    }

    @Test
    fun replaceCardValidatesItsInputs() {
        val phone = StandIn.login()
        val old = newIccid()
        server.addCard(phone, old)
        // With no current iccid and no intent extra, the first click must ask for the old card and
        // the second for the new one.
        AppData.instance.iccid = ""
        val a = Robolectric.buildActivity(ChangeFlowCardActivity::class.java).setup().get()
        val submit = a.findViewById<View>(R.id.change_card_button)
        submit.performClick()
        assertEquals("请输入原设备卡号", ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(R.id.old_card_input).setText(old)
        submit.performClick()
        assertEquals("请输入新设备卡号", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changePackageNeedsASelectionThenShowsTheResult() {
        val phone = StandIn.login()
        val c = newIccid()
        server.addCard(phone, c).thisPackages += ServerStandIn.Held(base, "2026-01-01 00:00:00", "2026-01-31 23:59:59")
        // The card holds the base package, so its name must show as the current package.
        AppData.instance.iccid = c
        val a = Robolectric.buildActivity(ChangePackageActivity::class.java).setup().get()
        val list = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.package_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("基础10G", a.findViewById<TextView>(R.id.package_name).text.toString())
        click(a, "确认变更")
        // Confirming with nothing selected must only toast.
        assertEquals("请选择要更改的套餐", ShadowToast.getTextOfLatestToast())
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The choice is made through the item_order_package view inside the first row, after a
        // forced layout creates the rows.
        list.getChildAt(0).findViewById<View>(R.id.item_order_package).performClick()
        click(a, "确认变更")
        dialog()!!.tap(R.id.tv_sure)
        waitFor { a.isFinishing }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ChangePackageSuccessActivity::class.java.name, next.component!!.className)
        // The result extra must carry the old package name, and the new name must be the server's
        // only next package.
        val result = next.getSerializableExtra("result") as ChangePackageResultBean
        assertEquals("基础10G", result.oldPackageName)
        assertEquals(server.card(c).nextPackages.single().pkg.name, result.newPackageName)
        assertTrue(result.effectTime.toString().isNotEmpty())
    }
}
