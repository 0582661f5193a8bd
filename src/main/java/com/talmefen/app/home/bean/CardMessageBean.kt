/*
 * A card's billing period, flow used and left, its packages (null if absent) and a certification
 * flag.
 */
package com.talmefen.app.home.bean

data class CardMessageBean(
    val billStartDate: String = "",
    val billEndDate: String = "",
    val flowUsed: Int = 0,
    val flowLeave: Int = 0,
    val cardPackageMsgVo: List<CardPackageMsg>? = null,
    val certificated: Boolean = false
) {
    fun hasCertificated() = certificated
}
