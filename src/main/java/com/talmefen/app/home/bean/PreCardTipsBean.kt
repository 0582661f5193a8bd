/*
 * Two nullable tip flags and an auto-renew time string for a pre-charge card.
 */
package com.talmefen.app.home.bean

data class PreCardTipsBean(
    val prechargeCardTipsFlag: Boolean? = null,
    val prechargeCardBalanceTipsFlag: Boolean? = null,
    val autoRenewTime: String? = null
)
