/*
 * Card details with nullable amounts, a recharge list of PreCardBalanceBean defaulting to empty,
 * and autoOrderStatus defaulting to -1.
 */
package com.talmefen.app.personal.bean

data class PreCardDetailBean(
    val availableBalance: String? = null,
    val rechargeList: List<PreCardBalanceBean> = ArrayList(),
    val totalRecharge: String? = null,
    val totalGive: String? = null,
    val totalConsume: String? = null,
    val iccid: String? = null,
    val autoOrderStatus: Int = -1,
    val systemAutoOrderNextPackageTime: String? = null
)
