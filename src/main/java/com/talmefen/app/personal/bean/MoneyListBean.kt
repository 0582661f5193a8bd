/*
 * Two nullable string amounts: rechargeAmount and giveAmount.
 */
package com.talmefen.app.personal.bean

data class MoneyListBean(val rechargeAmount: String? = null, val giveAmount: String? = null)
