package com.talmefen.app.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.talmefen.app.StandIn
import com.talmefen.app.base.network.AppData
import com.talmefen.app.home.ui.BuyOrderPackageSuccessActivity
import com.talmefen.app.home.ui.PaymentActivity
import com.talmefen.app.home.ui.PaymentFragment
import com.talmefen.app.personal.ui.MyWalletActivity
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Jobs 24-32: packages, orders and payment, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    private val server = StandIn.server()
    private var iccids = System.nanoTime() % 1_000_000_000

    /** Idles the main looper until [done] holds (network calls answer on OkHttp threads). */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > deadline) return
            Thread.sleep(20)
        }
    }

    /** A logged-in user whose current card (plain, or of the given participate type) is in AppData. */
    private fun userWithCard(type: String = "0", precharge: Boolean = false): Pair<String, String> {
        val phone = StandIn.login()
        val iccid = "8986" + (iccids++).toString().padStart(16, '0')
        server.addCard(phone, iccid, precharge).participateCardType = type
        AppData.instance.clearCardInfo()
        AppData.instance.iccid = iccid
        AppData.instance.participateCardType = type
        AppData.instance.precharge = precharge
        return phone to iccid
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    private fun FragmentActivity.payment() = supportFragmentManager.fragments.filterIsInstance<PaymentFragment>().first()

    /** Selects a package the way the list's tap stores it. */
    private fun choose(id: String, name: String, price: String) {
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
        val a = Robolectric.buildActivity(OrderPackageNewActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.package_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("12.50", a.findViewById<TextView>(R.id.balance).text.toString())
        assertEquals("请选择基础套餐", a.findViewById<TextView>(R.id.notice_tv).text.toString())
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertEquals("p1", AppData.instance.packageId)
        assertEquals("29.00元", AppData.instance.salePrice)
        assertTrue(a.isFinishing)
    }

    @Test
    fun balancePayBuysThePackage() {
        val (phone, iccid) = userWithCard()
        server.account(phone).balance = BigDecimal("100")
        choose("p1", "Monthly 10GB", "29")
        val a = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        val f = a.payment()
        waitFor { f.packagePrice != "0" }
        f.mDatabind.payButton.performClick()
        dialog()!!.click(R.id.tv_sure)
        waitFor { shadowOf(a).nextStartedActivity?.component?.className == BuyOrderPackageSuccessActivity::class.java.name }
        assertEquals("71", server.account(phone).balance.stripTrailingZeros().toPlainString())
        assertEquals("p1", server.card(iccid).thisPackages.single().pkg.packageId)
    }

    @Test
    fun shortBalanceGoesToTheWallet() {
        userWithCard()
        choose("p1", "Monthly 10GB", "29")
        val a = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        val f = a.payment()
        waitFor { f.packagePrice != "0" }
        f.mDatabind.payButton.performClick()
        dialog()!!.click(R.id.tv_sure)
        assertEquals(MyWalletActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }
}
