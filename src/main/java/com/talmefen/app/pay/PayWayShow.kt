package com.talmefen.app.pay

/** A pay way the screens show; type is the server's payType ("1" WeChat, "2" Alipay, "3" balance). */
enum class PayWayShow(val type: String) { WX("1"), ALI("2"), BALANCE("3") }
