package com.talmefen.app.pay.bean

/** A payment channel the server offers: type "1" WeChat, "2" Alipay (PayConfig maps it to PayWayShow). */
data class PayWay(val type: String = "", val name: String = "")
