/*
 * Drives the app's promotion, identity-check, real-name, Tibet card order and coupon or
 * flow-record screens under Robolectric against a ServerStandIn server, asserting on toasts,
 * started intents and bound views. Before each test, setUp clears the AppData singleton, logs a
 * phone in, adds a card for it and stores that card's iccid and phone in AppData, so every screen
 * asks the server about this card. Tests change fields on that card or on its activities to steer
 * the server's answers. Network replies arrive on OkHttp threads, so waitFor repeatedly sleeps and
 * drains the paused main looper until a condition holds. The binding, member and bound helpers
 * read private binding fields by reflection. shoot fakes a camera result by calling the listener
 * that PictureSelector registered when the camera view was tapped.
 */
package com.talmefen.app.jobs

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.talmefen.app.StandIn
import com.talmefen.app.base.network.AppData
import com.talmefen.app.common.RealNameManager
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.ui.RealNameAuthActivity
import com.talmefen.app.webview.HtmlActivity
import com.talmefen.app.personal.ui.FlowBuyRecordActivity
import com.talmefen.app.personal.ui.IdInfoActivity
import com.talmefen.app.promotion.ui.CommonPromotionActivity
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import com.talmefen.app.promotion.ui.PromotionListActivity
import com.talmefen.app.promotion.ui.PromotionRechargeSuccessActivity
import com.talmefen.app.promotion.ui.SalePromotionOneActivity
import com.talmefen.app.test.TestActivity
import com.talmefen.app.xizang.XzOrderActivity
import com.talmefen.app.xizang.XzUploadImgActivity
import eventbus.EventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ServerStandIn
import java.io.File
import java.time.Duration

/** Promotions, real-name verification, the Tibet card order and the two test screens. */
@RunWith(RobolectricTestRunner::class)
class PromotionJobsTest {
    /**
     * Set in setUp, so each test gets the server StandIn.server() returns after that test's login.
     */
    private lateinit var server: ServerStandIn
    private lateinit var phone: String
    /**
     * The test's card; tests change its fields (idName, realNameTag, info and so on) to change
     * what the server answers for this iccid.
     */
    private lateinit var card: ServerStandIn.Card
    /**
     * A getter rather than a stored value, so it reads Robolectric's application for the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // AppData.instance outlives a single test, so card info and the order number are reset;
        // tests that wait for orderNo to become non-empty then only see their own order.
        AppData.instance.clearCardInfo()
        AppData.instance.orderNo = ""
        phone = StandIn.login()
        server = StandIn.server()
        // The iccid is a fixed digit prefix followed by the phone, so each login gets a distinct
        // card.
        card = server.addCard(phone, "8986159$phone")
        AppData.instance.iccid = card.iccid
        AppData.instance.mobile = phone
        // Clears any mustJoin value posted by an earlier test, so the assertion that it is true
        // only passes when this test posts it.
        EventBus.getInstance().with("mustJoin").value = null
        StandIn.resetClickThrottle()
    }

    /**
     * Runs every task already due on the paused main looper, without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (network calls answer on OkHttp threads). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // A 10-second wall-clock deadline; on timeout the message includes the latest toast, which
        // usually carries the server's refusal.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last toast: ${toast()})" }
            // The sleep gives OkHttp threads time to answer, and idle then runs the callbacks they
            // posted to the main looper.
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Null until some toast has been shown in this test.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Compares only the latest toast, so an identical toast shown earlier satisfies the wait at
     * once.
     */
    private fun waitToast(text: String) = waitFor("toast $text") { toast() == text }

    /**
     * setClass aims the intent at cls and keeps its extras; setup() takes the activity through
     * create, start and resume and makes it visible.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): ActivityController<T> =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup()

    /**
     * nextStartedActivity consumes the recorded intent, so each call returns the following one, or
     * null once none is left.
     */
    private fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    /**
     * Goes through onKeyDown, so the screen's own back handling runs just as it would for the
     * hardware key.
     */
    private fun back(a: Activity) = a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    /** A view the binding keeps private (its listeners live in executeBindings). */
    private fun bound(b: ViewDataBinding, name: String) =
        b.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(b) as View

    /**
     * Every screen and fragment used here keeps its binding in a field named mDatabind, declared
     * somewhere up its class chain.
     */
    private fun <B> binding(a: Any): B = member(a, "mDatabind")

    /**
     * Precondition: some class in the chain must declare name; Object's superclass is null, and
     * assigning that to the non-null c throws.
     */
    private fun <B> member(a: Any, name: String): B {
        var c: Class<*> = a.javaClass
        // Stops at the first class that declares the field, so a subclass field hides a superclass
        // field with the same name.
        while (c.declaredFields.none { it.name == name }) c = c.superclass
        @Suppress("UNCHECKED_CAST")
        return c.getDeclaredField(name).apply { isAccessible = true }.get(a) as B
    }

    /**
     * Depth-first, in child order; EditTexts and Buttons are TextViews, so their text is included,
     * and a TextView's own children are never visited.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first RecyclerView found depth-first, or null if the tree has none.
     */
    private fun recycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /**
     * Writes an 8×8 JPEG at quality 80 into the cache directory; reusing a name overwrites the
     * earlier file.
     */
    private fun photo(name: String): File = File(app.cacheDir, name).also { f ->
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
    }

    private fun tapCamera(camera: View) {
        // PictureSelector's double-click guard would drop a second shot within 600 ms of the looper's clock
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // Long.MIN_VALUE / 2 keeps the gap "now − lastClickTime" far above any threshold without
        // overflowing, which Long.MIN_VALUE itself would do when subtracted.
        camera.performClick()
    }

    /** Taps [camera] and gives the camera's answer through the listener PictureSelector's forResult registered. */
    private fun shoot(camera: View, file: File, mime: String = "image/jpeg") {
        // The tap is what makes PictureSelector register onResultCallListener; idle lets any
        // launch work posted by the tap run first.
        tapCamera(camera)
        idle()
        // Both realPath and path point at the same file, so the screen reads the same image
        // whichever field it uses.
        val media = LocalMedia().apply { realPath = file.path; path = file.path; mimeType = mime }
        // Answers with exactly one item; if the tap registered no listener (for example, camera
        // permission missing), this call throws.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }

    /**
     * Also makes the new activity the card's activityId, so card info points at it; place "1" is
     * the default used by most tests.
     */
    private fun activity(name: String, money: String, place: String = "1") = server.addActivity(name, money, place).also { card.activityId = it.id }

    // ---- 39 my promotions ----

    @Test
    fun myPromotionsListShowsNameEndDateAndStatus() {
        val act = activity("Spring", "30")
        val a = open(PromotionListActivity::class.java).get()
        // The rows are only bound after the adapter reports items, so the extra idle lets them
        // draw before their text is read.
        waitFor("list") { (recycler(a.window.decorView)?.adapter?.itemCount ?: 0) > 0 }
        idle()
        val shown = texts(a.window.decorView)
        // The end-date text is built from the activity's endTime; on failure the message lists
        // every text on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Spring", "截止：${act.endTime}", "进行中")))
    }

    // ---- 40, 42 recharge promotion and its result ----

    @Test
    fun rechargePromotionPaysAndOpensTheResultWithTheCreditedAmount() {
        // A coupon amount of 5 is what the success page later reports as the credited 5.00.
        val act = activity("Recharge", "50").apply { couponAmount = java.math.BigDecimal("5") }
        val a = open(SalePromotionOneActivity::class.java, Intent().putExtra("activityId", act.id)).get()
        val b = binding<com.talmefen.app.databinding.ActivitySalePromotionOneBinding>(a)
        // The button shows the activity's money of 50 formatted to two decimals, which proves the
        // detail loaded.
        waitFor("detail") { b.payButton.text.toString() == "支付50.00元 立即激活" }
        // A tap before any payment method is chosen only shows a toast; choosing WeChat and
        // tapping again places the order.
        b.payButton.performClick()
        assertEquals("请选择支付方式", toast())
        b.wxPayLayout.performClick()
        b.payButton.performClick()
        // WeChat is not installed: the screen asks the order status 3 s later
        waitFor("order") { AppData.instance.orderNo.isNotEmpty() }
        // The screen writes the new order number into AppData.instance, which setUp cleared.
        val orderNo = AppData.instance.orderNo
        // The order is marked paid before the 3-second timer fires, so the delayed status query
        // finds it paid.
        server.markPaid(orderNo)
        // Moves the looper clock forward 3 s, so the delayed order query runs now instead of after
        // a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Peeking does not consume the intent, so next(a) below still returns it.
        waitFor("result page") { shadowOf(a).peekNextStartedActivity() != null }
        val result = next(a)!!
        assertEquals(PromotionRechargeSuccessActivity::class.java.name, result.component!!.className)
        assertEquals(orderNo, result.getStringExtra("orderNum"))

        // Reopens the result page with the same intent, so it receives the orderNum extra.
        val r = open(PromotionRechargeSuccessActivity::class.java, result).get()
        // Opening the result page posts "refresh" on the "home" key.
        assertEquals("refresh", EventBus.getInstance().with("home").value)
        val tip = binding<com.talmefen.app.databinding.ActivityPromotionRechargeSuccessBinding>(r).tipText
        waitFor("tip") { tip.text.toString() == "充值激活成功，已到账5.00" }

        // the empty page left by a failed query asks for the order again when tapped
        server.outage += "balance/queryOrderPayStatus"
        // The finally block clears the outage even if an assertion fails, so later tests are not
        // served errors for this path.
        try {
            val again = open(PromotionRechargeSuccessActivity::class.java, result).get()
            val tip2 = binding<com.talmefen.app.databinding.ActivityPromotionRechargeSuccessBinding>(again).tipText
            // Blanking the tip ensures the wait below passes only once a later query has filled it
            // in again.
            tip2.text = ""
            // Finds the first shown TextView, depth-first, whose text matches the empty-page
            // label.
            fun empty(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == "暂无数据") v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { empty(g.getChildAt(it)) } }
            waitFor("empty page") { empty(again.window.decorView) != null }
            // The outage is cleared before the tap, so the retried query succeeds; the tap goes to
            // the label's parent view.
            server.outage.clear()
            (empty(again.window.decorView)!!.parent as View).performClick()
            waitFor("tip again") { tip2.text.toString() == "充值激活成功，已到账5.00" }
        } finally { server.outage.clear() }
    }

    @Test
    fun rechargePromotionNeedingIdentityGoesToTheIdentityCheck() {
        // needIdentity with must=true makes the screen leave for the identity check instead of
        // showing the payment form.
        val act = activity("Ident", "20").apply { needIdentity = true }
        val a = open(SalePromotionOneActivity::class.java, Intent().putExtra("activityId", act.id).putExtra("must", true)).get()
        // The screen finishes itself; the intent it starts carries type "1" and passes the must
        // flag on.
        waitFor("identity screen") { a.isFinishing }
        val i = next(a)!!
        assertEquals(IdInfoActivity::class.java.name, i.component!!.className)
        assertEquals("1", i.getStringExtra("type"))
        assertTrue(i.getBooleanExtra("must", false))
    }

    @Test
    fun rechargePromotionOfAnUnknownActivityToastsAndCloses() {
        // No activity has the id "nope", so the detail request fails and the screen closes with a
        // toast.
        val a = open(SalePromotionOneActivity::class.java, Intent().putExtra("activityId", "nope")).get()
        waitFor("close") { a.isFinishing }
        assertEquals("活动不存在", toast())
    }

    // ---- 41 identity check ----

    @Test
    fun identityCheckUploadsThePhotoAndGoesOnWithTheCertificate() {
        val act = activity("IdCheck", "20").apply { needIdentity = true }
        // With name and number set on the card, the server can return the holder's name after the
        // photo is uploaded.
        card.idName = "Zhang San"
        card.idNumber = "110101199001011234"
        // Permission is granted in advance, so the tap opens the camera straight away instead of
        // asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val a = open(IdInfoActivity::class.java, Intent().putExtra("activityId", act.id).putExtra("type", "1")).get()
        val b = binding<com.talmefen.app.databinding.ActivityIdentityInfoBinding>(a)
        shoot(b.idCardImage, photo("id.jpg"))
        waitFor("answer") { b.submit.isEnabled }
        assertEquals("Zhang San", b.realName.text.toString())
        b.submit.performClick()
        val i = next(a)!!
        assertEquals(SalePromotionOneActivity::class.java.name, i.component!!.className)
        // single() also checks that the server issued exactly one certificate during this flow.
        assertEquals(card.certificates.single(), i.getStringExtra("certificate"))
        assertEquals(false, i.getBooleanExtra("needCheck", true))
        assertTrue(a.isFinishing)
    }

    @Test
    fun identityCheckRefusedCameraAndRefusedCardToast() {
        val act = activity("IdCheck2", "20")
        val a = open(IdInfoActivity::class.java, Intent().putExtra("activityId", act.id).putExtra("type", "1").putExtra("must", true)).get()
        val b = binding<com.talmefen.app.databinding.ActivityIdentityInfoBinding>(a)
        // Without camera permission, the tap asks for it; the test answers that request with a
        // denial.
        b.idCardImage.performClick()
        val req = shadowOf(a).lastRequestedPermission
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("没有相机权限，请去系统设置里设置打开相机权限", toast())

        // This card has no idName, so the server refuses the submission and no promotion screen is
        // started.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shoot(b.idCardImage, photo("id2.jpg"))
        waitFor("answer") { b.submit.isEnabled }
        b.submit.performClick()
        assertEquals("该卡未实名", toast())
        // Drains every started intent until next returns null and checks that none of them targets
        // the promotion screen.
        assertTrue(generateSequence { next(a) }.none { it.component?.className == SalePromotionOneActivity::class.java.name })
        // back from a mandatory promotion posts mustJoin
        val again = open(IdInfoActivity::class.java, Intent().putExtra("must", true)).get()
        back(again)
        assertEquals(true, EventBus.getInstance().with("mustJoin").value)
    }

    // ---- 43 common promotion ----

    @Test
    fun commonPromotionPicksATierAndPays() {
        // Place "2" gives the tiered CommonPromotionActivity, and couponAmount 10 appears in the
        // tier row.
        val act = activity("Tiers", "100", "2").apply { couponAmount = java.math.BigDecimal("10") }
        val a = open(CommonPromotionActivity::class.java, Intent().putExtra("activityId", act.id)).get()
        val b = binding<com.talmefen.app.databinding.ActivityCommonPromotionBinding>(a)
        waitFor("tiers") { (b.rv.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView creates no child rows until it is measured and laid out, and
        // getChildAt(0) below needs one.
        b.rv.measure(0, 0); b.rv.layout(0, 0, 1080, 1920)
        b.payButton.performClick()
        assertEquals("请选择充值金额", toast())
        assertTrue(texts(b.rv).toString(), texts(b.rv).containsAll(listOf("充值100元", "10元优惠券")))
        // Selects the first tier by tapping its row container, which holds the click listener.
        b.rv.getChildAt(0).findViewById<View>(R.id.ll_promotion).performClick()
        b.payButton.performClick()
        assertEquals("请选择支付方式", toast())
        b.aliPayLayout.performClick()
        b.payButton.performClick()
        // the Alipay stand-in cancels: the server's status decides
        waitToast("待支付")
        assertNotNull(AppData.instance.orderNo.takeIf { it.isNotEmpty() })
    }

    // ---- 44 mandatory promotion ----

    @Test
    fun mandatoryPromotionBackClosesThePackageList() {
        // mustAttend together with participateCardType "2", set on both the card and AppData,
        // makes the package list open the pop-up.
        val act = activity("Must", "30").apply { mustAttend = true }
        card.participateCardType = "2"
        AppData.instance.participateCardType = "2"
        val list = open(OrderPackageNewActivity::class.java).get()
        waitFor("pop-up") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.img).performClick()
        val i = next(list)!!
        assertEquals(SalePromotionOneActivity::class.java.name, i.component!!.className)
        assertEquals(act.id, i.getStringExtra("activityId"))
        val promo = open(SalePromotionOneActivity::class.java, i).get()
        // Back on a promotion reached from a mandatory pop-up finishes both the promotion and the
        // package list; idle delivers the posted close.
        back(promo)
        idle()
        assertTrue(promo.isFinishing)
        assertTrue(list.isFinishing)
    }

    // ---- 45 real-name routing ----

    private fun route(showDialog: Boolean = true): AppCompatActivity {
        // Fetches the card info through the real API service, blocking until it returns, so
        // RealNameManager sees what the server answers for this card.
        val bean = runBlocking { HttpRequestManger.apiService.getCardInfo(card.iccid).data }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The host is themed before RealNameManager uses it, which the routes that show dialogs
        // need.
        host.setTheme(R.style.AppTheme)
        RealNameManager(host).handleRealNameResult(bean, showDialog)
        idle()
        return host
    }

    @Test
    fun realNameRoutingFollowsTheCardInfo() {
        // The new card has no real-name tag, so routing opens the in-app real-name screen.
        assertEquals(RealNameAuthActivity::class.java.name, next(route())!!.component!!.className)

        // realNameTag 1 with authWay 2 shows a dialog; its rl_follow button copies the iccid to
        // the clipboard and opens the url in HtmlActivity.
        card.realNameTag = 1
        val way = com.google.gson.JsonObject().apply { addProperty("authWay", 2); addProperty("url", "https://op.example/auth") }
        card.info.add("operatorAuthWay", way)
        val host = route()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_follow).performClick()
        val clip = (host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(card.iccid, clip.getItemAt(0).text.toString())
        val web = next(host)!!
        assertEquals(HtmlActivity::class.java.name, web.component!!.className)
        assertEquals("https://op.example/auth", web.getStringExtra("web_url"))

        // way is the same object held in card.info, so changing it changes the next answer;
        // authWay 4 with linkFlag false toasts errorDescription.
        way.addProperty("authWay", 4); way.addProperty("linkFlag", false); way.addProperty("errorDescription", "运营商维护中")
        route()
        assertEquals("运营商维护中", toast())
        // With linkFlag true, authWay 4 opens the url directly, with no dialog.
        way.addProperty("linkFlag", true)
        assertEquals("https://op.example/auth", next(route())!!.getStringExtra("web_url"))

        // the QR code to save: made once the host has started; no link to save
        way.addProperty("authWay", 3); way.remove("url")
        route()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save_img_button).performClick()
        assertEquals("url为空，请联系客服", toast())
        // with a link, saving needs only the image permission a current device grants
        way.addProperty("url", "https://${server.domain}/app/download/qr.png")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        route()
        val qr = ShadowDialog.getLatestDialog()
        qr.findViewById<View>(R.id.save_img_button).performClick()
        waitFor("saved") { !qr.isShowing }

        // Without operatorAuthWay, routing only shows the empty-info toast.
        card.info.remove("operatorAuthWay")
        route()
        assertEquals(app.getString(R.string.app_main_real_name_info_empty), toast())
    }

    // ---- 46-48 in-app real-name ----

    @Test
    fun inAppRealNameDetailsPhotosAndVideo() {
        val c = open(RealNameAuthActivity::class.java)
        val a = c.get()
        idle()
        // The three steps are fragments tagged "0", "1" and "2"; step 0 is shown first, with the
        // phone already filled in.
        val input = a.supportFragmentManager.findFragmentByTag("0")!!
        val ib = binding<com.talmefen.app.databinding.FragmentRealNameInputBinding>(input)
        assertEquals(phone, ib.phoneInput.text.toString())
        // The send-code and submit views get their listeners in executeBindings and are private,
        // so they are reached through bound.
        bound(ib, "mboundView1").performClick()
        waitFor("sms") { server.lastSmsCode(phone) != null }
        // Moving the clock forward 2 s lets the countdown tick, so its label shows the
        // seconds-left suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ib.viewModel!!.countdownString.get()!!.endsWith("秒后"))
        ib.nameInput.setText("Li Si")
        ib.idCardInput.setText("110101199001011234")
        ib.codeInput.setText(server.lastSmsCode(phone))
        bound(ib, "mboundView2").performClick()
        // Waits until the server has stored the details, then until the photo-step fragment is
        // visible.
        waitFor("details") { card.idName != null }
        waitFor("photo step") { a.supportFragmentManager.findFragmentByTag("1")?.isVisible == true }
        assertEquals("Li Si", card.idName)

        val up = a.supportFragmentManager.findFragmentByTag("1")!!
        val ub = binding<com.talmefen.app.databinding.FragmentUploadIdcardBinding>(up)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        bound(ub, "mboundView3").performClick()
        // Tapping next with no photos uploaded only shows a toast.
        assertEquals("请上传照片", toast())
        shoot(ub.ivIdcardFront, photo("front.jpg"))
        waitFor("front") { ub.tvFrontStatus.text.toString() == "上传成功" }
        shoot(ub.ivIdcardBack, photo("back.jpg"))
        waitFor("back") { ub.tvBackStatus.text.toString() == "上传成功" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        bound(ub, "mboundView3").performClick()
        waitFor("video step") { a.supportFragmentManager.findFragmentByTag("2")?.isVisible == true }

        val video = a.supportFragmentManager.findFragmentByTag("2")!!
        val vb = binding<com.talmefen.app.databinding.FragmentTakeVideoBinding>(video)
        // The video step shows four digits to read aloud once its data has loaded.
        waitFor("digits") { vb.readNumText.text.matches(Regex("\\d{4}")) }
        // 2048 bytes cycling through 0..255 serve as the recording, sent through the same shoot
        // path with the mime type video/mp4.
        shoot(bound(vb, "mboundView1"), File(app.cacheDir, "me.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }, "video/mp4")
        waitFor("upload") { vb.uploadStatusText.text.toString() == "上传成功" }
        // A successful video upload makes the server set the card's realNameTag to 1; the finish
        // dialog's tv_finish then closes the screen.
        assertEquals(1, card.realNameTag)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_finish).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun realNameFailuresShowTheServersAnswer() {
        val a = open(RealNameAuthActivity::class.java).get()
        idle()
        val input = a.supportFragmentManager.findFragmentByTag("0")!!
        val ib = binding<com.talmefen.app.databinding.FragmentRealNameInputBinding>(input)
        // an invalid number sends nothing
        ib.phoneInput.setText("12345")
        bound(ib, "mboundView1").performClick()
        assertEquals(false, ib.viewModel!!.countdown.get())
        ib.phoneInput.setText(phone)
        // "000000" is not the code the server issued, so the details step ends in the server's
        // refusal toast.
        ib.codeInput.setText("000000")
        ib.idCardInput.setText("110101199001011234")
        ib.nameInput.setText("Wang")
        bound(ib, "mboundView2").performClick()
        waitToast("验证码错误")
        // photos before the details step are refused
        EventBus.getInstance().with("real_name_auth").value = "1"
        idle()
        val ub = binding<com.talmefen.app.databinding.FragmentUploadIdcardBinding>(a.supportFragmentManager.findFragmentByTag("1")!!)
        shoot(ub.ivIdcardFront, photo("f.jpg"))
        // A refused upload sets the failure status text and makes the failure tip visible.
        waitFor("front") { ub.tvFrontStatus.text.toString() == "上传失败" }
        assertEquals(View.VISIBLE, ub.frontFailTip.visibility)
        assertEquals("请按步骤完成实名认证", toast())
    }

    // ---- 49, 50 Tibet card order ----

    private fun xzOrder(): Pair<XzOrderActivity, com.talmefen.app.databinding.ActivityXzOrderBinding> {
        // The binding's type is inferred from the declared return type.
        val a = open(XzOrderActivity::class.java).get()
        return a to binding(a)
    }

    @Test
    fun tibetOrderFormSubmitsAndPhotosCompleteTheOrder() {
        val (a, b) = xzOrder()
        // The area picker needs its area list, so the form waits until the view model holds a
        // non-empty list.
        waitFor("areas") { a.viewModel.xzOrderAndAreaUiState.value?.list?.isNotEmpty() == true }
        b.phoneInput.setText(phone)
        // mboundView1 sends the SMS code; mboundView4 below submits the form.
        bound(b, "mboundView1").performClick()
        waitToast("验证码发送成功")
        b.codeInput.setText(server.lastSmsCode(phone))
        // the picker's three columns open on the first area of each level
        b.areaText.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The three chosen levels are joined with a full-width comma.
        assertEquals("西藏自治区，拉萨市，城关区", b.areaText.text.toString())
        b.addressInput.setText("Road 1")
        b.nameInput.setText("Tashi")
        b.idCardInput.setText("540102199001011234")
        bound(b, "mboundView4").performClick()
        // A successful submit finishes the form and starts the photo screen, whose intent is
        // reused below.
        waitFor("photos screen") { a.isFinishing }
        val i = next(a)!!
        assertEquals(XzUploadImgActivity::class.java.name, i.component!!.className)

        // the form again: prefilled from the stand-in
        val (_, b2) = xzOrder()
        waitFor("prefill") { b2.nameInput.text.toString() == "Tashi" }
        assertEquals("西藏自治区，拉萨市，城关区", b2.areaText.text.toString())

        val u = open(XzUploadImgActivity::class.java, i).get()
        val ub = binding<com.talmefen.app.databinding.ActivityXzUploadImgBinding>(u)
        // Photos must come in order: the front first, then the back, then the third shot through
        // mboundView4; taps out of order only show a toast.
        ub.ivBack.performClick()
        assertEquals("请上传人面像", toast())
        shoot(ub.ivFront, photo("xf.jpg"))
        waitToast("人面像上传成功")
        bound(ub, "mboundView4").performClick()
        assertEquals("请上传国徽像", toast())
        shoot(ub.ivBack, photo("xb.jpg"))
        waitToast("国徽像上传成功")
        shoot(bound(ub, "mboundView4"), photo("xh.jpg"))
        waitFor("done") { u.isFinishing }
        assertEquals("办理成功", toast())
        val promo = next(u)!!
        // the stand-in answers with its first activity
        val first = server.activities.firstOrNull()
        // The expected screen follows the server's first activity: none gives the package list,
        // place "1" gives SalePromotionOne, any other place gives CommonPromotion.
        val cls = when (first?.place) { null -> OrderPackageNewActivity::class.java; "1" -> SalePromotionOneActivity::class.java; else -> CommonPromotionActivity::class.java }
        assertEquals(cls.name, promo.component!!.className)
        assertEquals(first?.id, promo.getStringExtra("activityId"))

        // the same certificate again: the order is taken, the dialog retakes the last photo
        val again = open(XzUploadImgActivity::class.java, i).get()
        val ab = binding<com.talmefen.app.databinding.ActivityXzUploadImgBinding>(again)
        shoot(ab.ivFront, photo("xf.jpg")); waitToast("人面像上传成功")
        shoot(ab.ivBack, photo("xb.jpg")); waitToast("国徽像上传成功")
        shoot(bound(ab, "mboundView4"), photo("xh.jpg"))
        waitFor("retry dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "订单已提交" }
        // Clearing the listener means the non-null check below proves that the dialog's rl_follow
        // tap registered a new camera request.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener = null
        // tapCamera resets PictureSelector's guard, because the previous shot was taken only
        // moments earlier on the looper clock.
        tapCamera(ShadowDialog.getLatestDialog().findViewById(R.id.rl_follow))
        idle()
        assertNotNull(SelectorProviders.getInstance().selectorConfig.onResultCallListener)
    }

    @Test
    fun tibetOrderRefusesEachEmptyFieldInOrderAndAnUnknownCertificate() {
        val (a, b) = xzOrder()
        val submit = bound(b, "mboundView4")
        waitFor("areas") { a.viewModel.xzOrderAndAreaUiState.value?.list?.isNotEmpty() == true }
        // Each round taps submit, expects the toast for the first empty field, and then fills that
        // field, so the fields are checked in this order.
        val steps = listOf<Pair<String, () -> Unit>>(
            "请输入手机号" to { b.phoneInput.setText(phone) },
            "请输入验证码" to { b.codeInput.setText("1") },
            "请选择地区第一级" to {
                b.areaText.performClick()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                idle()
            },
            "请输入详细地址" to { b.addressInput.setText("Road 2") },
            "请输入您的姓名" to { b.nameInput.setText("Dawa") },
            "请输入身份证号" to { b.idCardInput.setText("540102199001011234") })
        for ((message, fill) in steps) {
            submit.performClick()
            assertEquals(message, toast())
            fill()
        }
        // all filled: the stand-in refuses the wrong code
        submit.performClick()
        waitToast("验证码错误")
        assertTrue(!a.isFinishing)

        // an unknown certificate: the stand-in refuses the photo
        val u = open(XzUploadImgActivity::class.java, Intent().putExtra("certificate", "nope")).get()
        val ub = binding<com.talmefen.app.databinding.ActivityXzUploadImgBinding>(u)
        shoot(ub.ivFront, photo("n.jpg"))
        waitToast("凭证无效")
    }

    // ---- 55, 56 the two test screens ----

    @Test
    fun couponTestListAndFlowBuyRecordsOpen() {
        // A coupon with status "2" should be shown with the used label.
        server.addCoupon(phone, "Used one", "5", card.iccid).status = "2"
        val t = open(TestActivity::class.java).get()
        waitFor("coupons") { texts(t.window.decorView).contains("Used one") }
        assertTrue(texts(t.window.decorView).contains("已使用"))

        val f = open(FlowBuyRecordActivity::class.java).get()
        waitFor("records") { texts(f.window.decorView).contains("Used one") }
        // The pick_date view opens a dialog, which the looper must run before it can be found.
        f.findViewById<View>(R.id.pick_date).performClick()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
