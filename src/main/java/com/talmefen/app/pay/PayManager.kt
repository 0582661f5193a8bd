package com.talmefen.app.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.talmefen.app.home.bean.PayInfoBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.concurrent.thread

/**
 * Hands an order to WeChat (wxPay) or Alipay (aliPay). The callbacks only tell how the pay app
 * ended; callers learn the outcome from the server's order status. An order with neither is
 * settled by the server (balance) and reports success at once.
 */
class PayManager(
    private val activity: Activity,
    private val onCancel: () -> Unit,
    private val onError: () -> Unit,
    private val onSuccess: () -> Unit = {}
) {
    private var waitingForResult = false

    fun pay(info: PayInfoBean) {
        val wx = info.wxPay
        when {
            wx != null -> {
                val req = PayReq().apply {
                    appId = wx.appId; partnerId = wx.partnerId; prepayId = wx.prepayId
                    packageValue = wx.packageValue; nonceStr = wx.nonceStr; timeStamp = wx.timeStamp; sign = wx.sign
                }
                // WeChat answers WXEntryActivity; back here, checkPayResult asks the caller to query.
                waitingForResult = WXAPIFactory.createWXAPI(activity, wx.appId).sendReq(req)
                if (!waitingForResult) onError()
            }
            !info.aliPay.isNullOrEmpty() -> thread {
                val status = PayTask(activity).payV2(info.aliPay, true)["resultStatus"]
                activity.runOnUiThread {
                    when (status) {
                        "9000" -> onSuccess()
                        "6001" -> onCancel()
                        else -> onError()
                    }
                }
            }
            else -> onSuccess()
        }
    }

    fun setWaitingForResult(waiting: Boolean) {
        waitingForResult = waiting
    }

    /** Call from onResume: back from WeChat with no answer taken yet, the caller queries the order. */
    fun checkPayResult() {
        if (waitingForResult) {
            waitingForResult = false
            onCancel()
        }
    }
}
