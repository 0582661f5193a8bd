/*
 * One package on a card: names, status texts, start and end times, type id, and float flow
 * surplus, used and total, all zero by default.
 */
package com.talmefen.app.home.bean

data class CardPackageMsg(
    val packageTypeName: String? = null,
    val packageName: String? = null,
    val packageUseStatus: String? = null,
    val expireTime: String? = null,
    val effectiveTime: String? = null,
    val packageTypeId: Int = 0,
    val userStatus: String? = null,
    val cmeFlowSurplus: Float = 0f,
    val cmeFlowUsed: Float = 0f,
    val cmeFlowCount: Float = 0f
)
