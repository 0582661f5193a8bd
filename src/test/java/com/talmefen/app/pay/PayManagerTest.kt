/*
 * Checks which of its callbacks PayManager fires for each payment route, under Robolectric with a
 * plain Application. One manager appends a label to seen for each callback; the Alipay answer
 * comes from another thread, so the test idles the main looper between short sleeps before going
 * on to the balance route and the result checks.
 */
package com.talmefen.app.pay

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.talmefen.app.home.bean.PayInfoBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayManagerTest {

    @Test
    fun billingHostsNeverReportPaid() {
        val seen = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The callbacks are given in the order cancel, error, success.
        val manager = PayManager(activity, { seen.add("cancel") }, { seen.add("error") }, { seen.add("success") })
        // No WeChat on the device: the request can't be sent.
        manager.pay(PayInfoBean(wxPay = PayInfoBean.WxPay(appId = "wx")))
        // The Alipay stand-in answers "cancelled" from its worker thread.
        manager.pay(PayInfoBean(aliPay = "out_trade_no=1"))
        // Up to 50 rounds of 20 ms; the sleep stops once two results are in, but each round still
        // idles the looper.
        repeat(50) {
            if (seen.size < 2) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Balance: nothing to hand over.
        manager.pay(PayInfoBean(payType = "3"))
        manager.checkPayResult()
        manager.setWaitingForResult(true)
        manager.checkPayResult()
        // The WeChat error and the Alipay cancel come first, then success and a final cancel from
        // the balance and result-check steps.
        assertEquals(listOf("error", "cancel", "success", "cancel"), seen)
    }
}
