/*
 * One card of the account's list; every field may be null, so readers supply their own defaults.
 */
package com.talmefen.app.home.bean

data class CardListBean(
    val iccid: String? = null,
    val iccidShort: String? = null,
    val precharge: Boolean? = null,
    val participateCardType: String? = null,
    val autoRenewal: Boolean? = null
)
