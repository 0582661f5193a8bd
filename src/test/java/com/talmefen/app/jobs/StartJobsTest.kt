/*
 * Drives the app's screens under Robolectric from splash and consent through login, settings,
 * updates, web pages, push, chat and tabs, against the server returned by StandIn.server(). Each
 * test opens screens with launch or splash, acts through tap and typeIn, and reads what was
 * started from the activity shadow: peek leaves the intent queued so polling doesn't consume it,
 * and next removes it for the assertion. Network answers arrive on other threads, so waitFor idles
 * the main looper between short sleeps until a condition holds or ten seconds pass. reset runs
 * before every test and clears the card data and service URL held on AppData.instance.
 */
package com.talmefen.app.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.network.ApiConfig
import cn.lanretia.app.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.milarix.basemvvm.base.Ktx
import com.talmefen.app.StandIn
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.network.upgrade.VersionUpgrade
import com.talmefen.app.chat.ChatFragment
import com.talmefen.app.home.ui.ChatActivity
import com.talmefen.app.login.ui.LoginActivity
import com.talmefen.app.login.viewmodel.LoginViewModel
import com.talmefen.app.main.MainActivity
import com.talmefen.app.personal.PersonalFragment
import com.talmefen.app.personal.ui.AboutActivity
import com.talmefen.app.personal.ui.SettingActivity
import com.talmefen.app.splash.GuideActivity
import com.talmefen.app.splash.SplashActivity
import com.talmefen.app.splash.source.TokenRepository
import com.talmefen.app.utils.AppSettings
import com.talmefen.app.utils.SpUtils
import com.talmefen.app.webview.SimpleWebActivity
import com.talmefen.app.webview.WebActivity
import eventbus.EventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import result.ApiResult
import java.io.File
import java.time.Duration

/** Start, consent, guide, login, logout, account, update, about, web, push, chat, tabs. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * JUnit creates a new instance for each test method, so StandIn.server() is called once per
     * test. Tests read its domain, issued SMS codes and account records; those that change its
     * version, update or config fields put the old values back in finally blocks.
     */
    private val server = StandIn.server()
    /**
     * A getter, so each read returns the application Robolectric holds at that moment rather than
     * one captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // a device starts the manifest's providers with the process; Robolectric only on first use
        Robolectric.setupContentProvider(Ktx::class.java, "cn.lanretia.app.ktx")
        // Card data and the service URL live on the shared AppData.instance;
        // chatScreenWhoseCardIsGoneReloadsOnce sets both directly, so they are cleared here to
        // keep one test's values out of the next.
        AppData.instance.clearCardInfo()
        AppData.instance.customerServiceUrl = ""
    }

    /**
     * Runs the main-looper tasks that are due now without moving the clock forward; tests that
     * need delayed work, such as the SMS countdown, call idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (network answers arrive on OkHttp threads). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline uses the wall clock, not the looper clock, because the awaited answers come
        // from real threads.
        val end = System.currentTimeMillis() + 10_000
        idle()
        while (!done()) {
            // The failure message includes the latest toast, which shows what the app last
            // reported to the user.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last toast: ${toast()})" }
            // The sleep gives the network threads time to post their results before the next idle
            // picks them up.
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Depth-first search, children in index order, for the first TextView or subclass whose text
     * equals the given text exactly; returns null when nothing matches, and callers either use !!
     * or raise their own error.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the view showing [text] (or its clickable parent), as a user taps it. */
    private fun View.tap(text: String) {
        var v = find(this, text) ?: error("no view shows $text")
        // Climbs from the matched label to the nearest ancestor that has a click listener, since a
        // label is often a plain TextView inside a clickable row; the walk relies on some ancestor
        // being clickable.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Idling after the click runs whatever the click posted, such as dialogs, toasts or
        // started intents, before the caller asserts.
        idle()
    }

    private fun Activity.tap(text: String) = window.decorView.tap(text)
    private fun Dialog.tap(text: String) = window!!.decorView.tap(text)
    /**
     * Text of the most recent toast, or null when none has been shown since the last
     * ShadowToast.reset().
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * setup() takes the screen through create, start, post-create, resume and visible; the idle
     * afterwards runs work the screen posted while starting.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)) =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    /**
     * Removes the next started intent, so each call consumes one; returns null when the activity
     * started nothing.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity
    /**
     * URL most recently given to the WebView with id webview, as recorded by its shadow.
     */
    private fun webUrl(a: Activity) = shadowOf(a.findViewById<WebView>(R.id.webview)).lastLoadedUrl

    private fun peek(a: Activity) = shadowOf(a).peekNextStartedActivity()

    /** The splash once its domain check has answered: consent shown or the next screen started. */
    private fun splash(): SplashActivity = launch(SplashActivity::class.java).also { s ->
        waitFor("domain check") { peek(s) != null || s.findViewById<View>(R.id.privacy_container).visibility == View.VISIBLE }
    }

    // ---- 1 launch, 2 consent, 3 guide, 4 stored token ----

    @Test
    fun launchSettlesOnStoredDomainAndAsksForConsent() {
        ApiConfig.baseUrl = ""
        val s = splash()
        assertEquals("https://${server.domain}/", ApiConfig.baseUrl)
        assertEquals(server.domain, SpUtils.getString("domain"))
        // The privacy panel is shown and the agreement panel stays gone.
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.privacy_container).visibility)
        assertEquals(View.GONE, s.findViewById<View>(R.id.agreement_container).visibility)
    }

    @Test
    fun launchWithoutNetworkOrUsableDomainToastsAndGoesOn() {
        // Consent is already recorded, so the splash does not stop at the consent panel and the
        // next screen is started.
        AppSettings.setPrivacyAgreed(true)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Saved so the same network can be restored before the second launch.
        val network = cm.activeNetworkInfo
        // With no active network the splash is expected to toast the no-connection text and still
        // open login.
        shadowOf(cm).setActiveNetworkInfo(null)
        val offline = splash()
        assertEquals(app.getString(R.string.app_main_net_un_connection), toast())
        assertEquals(LoginActivity::class.java.name, next(offline).component!!.className)
        shadowOf(cm).setActiveNetworkInfo(network)
        // nothing answers on the stored domain nor on the candidates' default port
        SpUtils.putString("domain", "api-backup1.example:1")
        val lost = splash()
        assertEquals(app.getString(R.string.app_main_net_un_usable_domain), toast())
        assertEquals(LoginActivity::class.java.name, next(lost).component!!.className)
        // Called again and its result discarded; only its side effects matter here.
        StandIn.server()
    }

    @Test
    fun consentNeedsTheTickThenOpensGuide() {
        val s = splash()
        // Tapping agree before the box is ticked only toasts a reminder and starts nothing.
        s.tap("同意")
        assertEquals("请选择同意用户协议和隐私政策", toast())
        assertNull(next(s))
        // Ticks the box by clicking it directly through its id.
        s.findViewById<TextView>(R.id.cb_agree).performClick()
        s.tap("同意")
        assertEquals(GuideActivity::class.java.name, next(s).component!!.className)
        // Consent is still not recorded at this point; the guide's start button records it, as the
        // next test shows.
        assertFalse(AppSettings.isPrivacyAgreed())
    }

    @Test
    fun guideStartsFromLastPageSetsConsentAndOpensLogin() {
        val g = launch(GuideActivity::class.java)
        val pager = g.findViewById<ViewPager2>(R.id.vp_content)
        // Three pages, so index 2 is the last.
        assertEquals(3, pager.adapter!!.itemCount)
        // false skips the scroll animation, so the page changes without advancing the looper
        // clock.
        pager.setCurrentItem(2, false)
        idle()
        // The page is found by its heading and tv_start is looked up within that page's parent, so
        // the button belongs to the last page and not to another page the pager keeps.
        val start = (find(pager, "快来体验吧！")!!.parent as View).findViewById<View>(R.id.tv_start)
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        assertTrue(AppSettings.isPrivacyAgreed())
        assertEquals(LoginActivity::class.java.name, next(g).component!!.className)
        assertTrue(g.isFinishing)
    }

    @Test
    fun storedTokenIsCheckedAndOpensMain() {
        StandIn.login()
        // The token left by login, kept to show the check below replaces it.
        val old = AppData.instance.token
        val s = splash()
        assertEquals(MainActivity::class.java.name, next(s).component!!.className)
        // The stored token's check replaces it with a new one before main opens.
        assertNotEquals(old, AppData.instance.token)
    }

    @Test
    fun refusedOrEmptyTokenGoesToLogin() {
        AppSettings.setPrivacyAgreed(true)
        // A token the server rejects makes the splash toast the invalid-token text and open login.
        AppData.instance.token = "refused"
        val refused = splash()
        assertEquals(app.getString(R.string.token_invalid_tip), toast())
        assertEquals(LoginActivity::class.java.name, next(refused).component!!.className)
        AppData.instance.token = ""
        // Clears the toast history so the null check shows an empty token leads to login with no
        // toast at all.
        ShadowToast.reset()
        val empty = splash()
        assertEquals(LoginActivity::class.java.name, next(empty).component!!.className)
        assertNull(toast())
    }

    // ---- 5 SMS login, 6 one-click login ----

    private fun typeIn(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text).also { idle() }

    @Test
    fun smsLoginSendsCodeCountsDownAndLogsIn() {
        val phone = "13711110001"
        val l = launch(LoginActivity::class.java)
        // The agreement box must be ticked first or sending the code is refused, as
        // smsLoginRefusesBadInput shows.
        l.findViewById<TextView>(R.id.agreement_check_box).performClick()
        typeIn(l, R.id.phone_edit_text, phone)
        // Kept as a reference because this TextView's text changes during the countdown, so it
        // could not be found again by its label.
        val button = find(l.window.decorView, "获取验证码") as TextView
        l.tap("获取验证码")
        // The send result comes back over the network, so its toast is polled for.
        waitFor("code") { toast() == "发送成功" }
        // Three seconds of looper time pass; the regex accepts a remaining count from 50 to 57,
        // and the button stays disabled while counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(button.text.toString(), button.text.matches(Regex("5[0-7]秒后")))
        assertFalse(button.isEnabled)
        // Sixty more seconds carry the countdown past its end, after which the original label and
        // the enabled state return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("获取验证码", button.text.toString())
        assertTrue(button.isEnabled)
        // The code is read from the server's record of SMS sent to this phone, so the test never
        // has to know it.
        typeIn(l, R.id.code_edit_text, server.lastSmsCode(phone)!!)
        l.tap("登录")
        // peek, not next, so the started intent is still there for the assertion that follows.
        waitFor("main") { peek(l) != null }
        assertEquals(MainActivity::class.java.name, next(l).component!!.className)
        assertEquals(phone, AppData.instance.mobile)
        assertTrue(AppData.instance.token.isNotEmpty())
        assertTrue(l.isFinishing)
    }

    @Test
    fun smsLoginRefusesBadInput() {
        val l = launch(LoginActivity::class.java)
        typeIn(l, R.id.phone_edit_text, "13711110002")
        l.tap("获取验证码")
        // Without the agreement ticked, the first tap only toasts the please-agree text.
        assertEquals(app.getString(R.string.app_main_please_agree_agreement), toast())
        // Ticks the agreement through its label; tap climbs to the clickable parent.
        l.tap("我已阅读并同意")
        // A number starting with 12 is refused as malformed before any request is sent.
        typeIn(l, R.id.phone_edit_text, "12711110002")
        l.tap("获取验证码")
        assertEquals("请输入正确手机号", toast())
        typeIn(l, R.id.phone_edit_text, "13711110002")
        // A code of only spaces counts as missing.
        typeIn(l, R.id.code_edit_text, "  ")
        l.tap("登录")
        assertEquals("请输入验证码", toast())
        // A real code is sent first so the wrong one is judged by the server: 000000 unless that
        // happens to be the issued code, in which case 111111.
        l.tap("获取验证码")
        waitFor("code") { toast() == "发送成功" }
        typeIn(l, R.id.code_edit_text, "000000".takeIf { it != server.lastSmsCode("13711110002") } ?: "111111")
        l.tap("登录")
        waitFor("refusal") { toast() == "验证码错误" }
        assertNull(next(l))
        // A refused code stores no token.
        assertEquals("", AppData.instance.token)
    }

    @Test
    fun smsCountdownRunsAgainOnARecreatedScreen() {
        // Kept as a controller so the same screen can be recreated after the code is sent.
        val c = Robolectric.buildActivity(LoginActivity::class.java).setup()
        c.get().findViewById<TextView>(R.id.agreement_check_box).performClick()
        typeIn(c.get(), R.id.phone_edit_text, "13711110006")
        c.get().tap("获取验证码")
        waitFor("code") { toast() == "发送成功" }
        // the recreated screen counts down to the end and offers a new code
        c.recreate()
        // Looper time runs past the end of the countdown started before recreation; the label is
        // then searched for on the new instance from c.get().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertNotNull(find(c.get().window.decorView, "获取验证码"))
    }

    @Test
    fun oneClickLoginIsHiddenWithoutKeyAndItsTokenLogsIn() {
        val l = launch(LoginActivity::class.java)
        // The one-click entry is gone on this launch.
        assertEquals(View.GONE, l.findViewById<View>(R.id.one_step_login).visibility)
        // what the SDK's success (600000) hands over
        val phone = "13711110003"
        // The provider is scoped to this activity, so this is the same LoginViewModel the screen
        // uses and its login result drives the screen.
        val vm = androidx.lifecycle.ViewModelProvider(l)[LoginViewModel::class.java]
        // Skips the carrier SDK and feeds a token the server issued for this phone straight into
        // the login path.
        vm.fetchOnekeyToken(server.issueCarrierToken(phone))
        waitFor("main") { peek(l) != null }
        assertEquals(MainActivity::class.java.name, next(l).component!!.className)
        assertEquals(phone, AppData.instance.mobile)
    }

    // ---- 7 logout, 8 account cancellation, 9 update, 10 about ----

    private fun tokenAccepted(token: String): Boolean {
        // Stores the token, then blocks on a refresh against the server; true only when the
        // refresh returns ApiResult.Success, so it shows whether the server still accepts that
        // token.
        AppData.instance.token = token
        return runBlocking { TokenRepository().refreshToken() } is ApiResult.Success
    }

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        StandIn.login()
        val token = AppData.instance.token
        val s = launch(SettingActivity::class.java)
        s.tap("退出登录")
        // The first attempt is cancelled to show that cancelling closes the dialog without logging
        // out.
        ShadowDialog.getLatestDialog().tap("取消")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        s.tap("退出登录")
        ShadowDialog.getLatestDialog().tap("确认退出")
        waitFor("login") { peek(s) != null }
        assertEquals(LoginActivity::class.java.name, next(s).component!!.className)
        assertEquals("", AppData.instance.token)
        // The stored iccid is cleared along with the token.
        assertEquals("", SpUtils.getString("iccid"))
        assertTrue(s.isFinishing)
        // The old token is sent to the server afterwards, showing the session ended there and not
        // only on the device.
        assertFalse(tokenAccepted(token))
    }

    @Test
    fun accountCancellationNeedsTwoConfirmations() {
        StandIn.login()
        val token = AppData.instance.token
        val s = launch(SettingActivity::class.java)
        s.tap("注销账号")
        // The first confirmation only opens a second dialog; nothing is cancelled yet.
        ShadowDialog.getLatestDialog().tap("确认注销")
        val second = ShadowDialog.getLatestDialog()
        assertEquals("请确认是否注销账户", second.findViewById<TextView>(R.id.tv_title).text.toString())
        second.tap("取消")
        assertFalse(second.isShowing)
        // Cancelling the second dialog leaves the session untouched.
        assertEquals(token, AppData.instance.token)
        s.tap("注销账号")
        ShadowDialog.getLatestDialog().tap("确认注销")
        // Both dialogs share this button text, and each tap goes to the newest dialog.
        ShadowDialog.getLatestDialog().tap("确认注销")
        waitFor("cancellation") { AppData.instance.token.isEmpty() }
        assertFalse(tokenAccepted(token))
    }

    @Test
    fun updateCheckOffersNewerVersionAndDownloadsIt() {
        // try/finally puts the server's version and update text back even when an assertion fails.
        try {
            server.versionCode = "2"
            server.updateContent = "修复问题"
            StandIn.login()
            val s = launch(SettingActivity::class.java)
            s.tap("检查更新")
            // other screens' prompts may show after it: find it among the shown dialogs
            waitFor("dialog") { ShadowDialog.getShownDialogs().any { it is VersionUpgrade } }
            // last takes the newest upgrade dialog if more than one is shown.
            val d = ShadowDialog.getShownDialogs().last { it is VersionUpgrade }
            assertNotNull(find(d.window!!.decorView, "修复问题"))
            // A non-forced update can be dismissed.
            assertTrue(shadowOf(d).isCancelable)
            d.tap("立即更新")
            waitFor("download") { find(d.window!!.decorView, "下载完成") != null }
            // The download is expected at filesDir/<app_name_en_simple>.apk, 4096 bytes long.
            assertEquals(4096L, File(s.filesDir, app.getString(R.string.app_name_en_simple) + ".apk").length())
        } finally {
            server.versionCode = "1.0"; server.updateContent = ""
        }
    }

    @Test
    fun homeOffersForcedUpdateAndEqualVersionIsNewest() {
        try {
            server.versionCode = "2"
            server.forceUpdate = true
            StandIn.login()
            launch(MainActivity::class.java)
            // A lambda, so each call scans the shown dialogs again.
            val upgrade = { ShadowDialog.getShownDialogs().firstOrNull { it is VersionUpgrade } }
            waitFor("dialog") { upgrade() != null }
            val d = upgrade()!!
            assertNotNull(find(d.window!!.decorView, "新版本更新通知"))
            // A forced update cannot be dismissed: the dialog isn't cancelable and the postpone
            // button is gone.
            assertFalse(shadowOf(d).isCancelable)
            assertEquals(View.GONE, find(d.window!!.decorView, "以后再说")!!.visibility)
            // With the server back at 1.0, equal to the app's version, the check only toasts that
            // the app is current.
            server.versionCode = "1.0"
            launch(SettingActivity::class.java).tap("检查更新")
            waitFor("toast") { toast() == "已经为最新版本" }
        } finally {
            server.versionCode = "1.0"; server.forceUpdate = false
        }
    }

    @Test
    fun aboutShowsCompanyInfo() {
        StandIn.login()
        val s = launch(SettingActivity::class.java)
        s.tap("关于我们")
        // Settings shows the bare version name; About adds a prefix to it.
        assertEquals("1.0", s.findViewById<TextView>(R.id.tv_version).text.toString())
        // About is launched with the intent the settings screen started.
        val a = launch(AboutActivity::class.java, next(s))
        assertEquals("当前版本：1.0", a.findViewById<TextView>(R.id.version_name).text.toString())
        // Company details arrive over the network, so the phone field is polled until it is
        // filled.
        waitFor("company") { a.findViewById<TextView>(R.id.official_tel).text.isNotEmpty() }
        assertEquals(server.company["officalTel"], a.findViewById<TextView>(R.id.official_tel).text.toString())
        assertEquals(server.company["businessTel"], a.findViewById<TextView>(R.id.business_tel).text.toString())
        assertEquals(server.company["address"], a.findViewById<TextView>(R.id.address).text.toString())
    }

    // ---- 11 web pages ----

    @Test
    fun eachAgreementLinkOpensItsPageInItsWebScreen() {
        // The splash, login and settings screens are each a source of agreement links.
        val s = splash()
        val l = launch(LoginActivity::class.java)
        StandIn.login()
        val set = launch(SettingActivity::class.java)
        val links = listOf(
            Triple(s, "《用户协议》", "https://web.example/yonghu.html"), Triple(s, "《隐私政策》", "https://web.example/yinsi.html"),
            Triple(l, "《用户协议》", "https://docs.example/yonghu.html"), Triple(l, "《隐私政策》", "https://docs.example/yinsi.html"),
            Triple(set, "用户协议", "https://app.example/yonghu.html"), Triple(set, "隐私政策", "https://app.example/yinsi.html"),
        )
        for ((from, text, url) in links) {
            from.tap(text)
            val intent = next(from)
            // Identity check: only links from the splash open SimpleWebActivity, the rest open
            // WebActivity.
            val cls = if (from === s) SimpleWebActivity::class.java else WebActivity::class.java
            assertEquals(cls.name, intent.component!!.className)
            // Robolectric does not start the intent itself, so it is replayed into a fresh launch.
            val web = launch(cls, intent)
            assertEquals(url, webUrl(web))
            // a secure page loads no plain-HTTP scripts or frames
            if (cls == WebActivity::class.java) assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                web.findViewById<WebView>(R.id.webview).settings.mixedContentMode)
        }
    }

    // ---- 12 push, 51 chat, 54 tabs ----

    @Test
    fun pushTokenIsStoredAndReported() {
        // login() returns the phone, used later to look up the account.
        val phone = StandIn.login()
        launch(MainActivity::class.java)
        // The main screen is expected to store the push device token under umeng_device_token.
        val token = SpUtils.getString("umeng_device_token")
        assertTrue(!token.isNullOrEmpty())
        // The report reaches the server over the network, so the account's recorded token is
        // polled.
        waitFor("report") { server.account(phone).deviceToken == token }
    }

    @Test
    fun chatTabLoadsServiceUrlWithPhoneAndCard() {
        val phone = StandIn.login()
        // Gives the account a card so the main screen loads an iccid.
        server.addCard(phone, "89860000000000005101")
        val m = launch(MainActivity::class.java)
        waitFor("card") { AppData.instance.iccid.isNotEmpty() }
        // Setting the selected item goes through the navigation listener, the same path a tap
        // takes.
        m.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_kf
        idle()
        val chat = m.supportFragmentManager.fragments.first { it is ChatFragment }
        waitFor("page") { shadowOf(chat.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl != null }
        // The configured service URL with phone and iccid appended as & parameters, so the
        // configured URL must already carry a query.
        assertEquals("${server.appConfig["customerServiceUrl"]}&phone=$phone&iccid=89860000000000005101",
            shadowOf(chat.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun emptyServiceUrlShowsRetryView() {
        val saved = server.appConfig["customerServiceUrl"]!!
        try {
            server.appConfig["customerServiceUrl"] = ""
            StandIn.login()
            // The phone comes from the intent extra, not from the login.
            val c = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("phone", "13711110005"))
            waitFor("retry view") { c.findViewById<View>(R.id.reload_view).visibility == View.VISIBLE }
            assertEquals("客服链接为空", toast())
            server.appConfig["customerServiceUrl"] = saved
            // Retrying fetches the config again, now restored, and must load the page and hide the
            // retry view.
            c.tap("重新加载")
            waitFor("page") { webUrl(c) != null }
            // Only phone is appended here; no iccid follows it.
            assertEquals("$saved&phone=13711110005", webUrl(c))
            assertEquals(View.GONE, c.findViewById<View>(R.id.reload_view).visibility)
        } finally {
            server.appConfig["customerServiceUrl"] = saved
        }
    }

    @Test
    fun chatScreenWhoseCardIsGoneReloadsOnce() {
        val url = "https://cs.example/chat?id=1&phone=13711110007"
        // Set directly so the screen builds its URL without any network call.
        AppData.instance.customerServiceUrl = "https://cs.example/chat?id=1"
        AppData.instance.iccid = "89860000000000005102"
        val c = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("phone", "13711110007")).setup()
        assertEquals("$url&iccid=89860000000000005102", webUrl(c.get()))
        AppData.instance.clearCardInfo()
        // With the card gone, a resume reloads the page without the iccid.
        c.pause().resume()
        assertEquals(url, webUrl(c.get()))
        c.get().findViewById<WebView>(R.id.webview).loadUrl("about:blank")
        // After the page has moved to about:blank, a second resume does not reload it again.
        c.pause().resume()
        assertEquals("about:blank", webUrl(c.get()))
    }

    @Test
    fun tabsSwitchKeepPositionAndBackAsksAgain() {
        StandIn.login()
        // A controller is kept so the screen can be recreated later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_mine
        idle()
        val mine = controller.get().supportFragmentManager.fragments.first { it is PersonalFragment }
        assertTrue(mine.isVisible)
        // The index event on EventBus selects a tab by position, and 0 selects home.
        EventBus.getInstance().with("index").value = 0
        idle()
        assertTrue(mine.isHidden)
        assertEquals(R.id.navigation_home, controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        // Index 2 goes back to the personal tab, which the recreated screen must restore.
        EventBus.getInstance().with("index").value = 2
        idle()
        // an index with no tab changes nothing
        EventBus.getInstance().with("index").value = 3
        idle()
        // Recreating checks that the selected tab survives a configuration change.
        controller.recreate()
        idle()
        val frags = controller.get().supportFragmentManager.fragments
        assertTrue(frags.first { it is PersonalFragment }.isVisible)
        assertTrue(frags.first { it !is PersonalFragment && it !is ChatFragment }.isHidden)
        // the second press within 2 s ends the process, so only the first is taken
        controller.get().onBackPressed()
        assertEquals("再按一次退出", toast())
        // After a single back press the activity stays open.
        assertFalse(controller.get().isFinishing)
    }
}
