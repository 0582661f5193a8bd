package com.talmefen.app.home.bean

/** An order to pay: wxPay carries WeChat's app-pay fields, aliPay Alipay's order string. */
data class PayInfoBean(
    val orderNo: String = "",
    val payType: String = "",
    val payStatus: Int = -1,
    val wxPay: WxPay? = null,
    val aliPay: String? = null
) {
    data class WxPay(
        val appId: String = "",
        val partnerId: String = "",
        val prepayId: String = "",
        val packageValue: String = "",
        val nonceStr: String = "",
        val timeStamp: String = "",
        val sign: String = ""
    )
}
