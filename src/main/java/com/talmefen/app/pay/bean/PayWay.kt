package com.talmefen.app.pay.bean

/** A payment channel offered by the server, e.g. type "1" WeChat, "2" Alipay. */
data class PayWay(val type: String = "", val name: String = "")
