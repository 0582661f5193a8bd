/*
 * A single nullable balance string, also the element type of PreCardDetailBean's rechargeList.
 */
package com.talmefen.app.personal.bean

data class PreCardBalanceBean(val preCardBalance: String? = null)
