/*
 * One balance record: amount, type and time, each a nullable string.
 */
package com.talmefen.app.personal.bean

data class BalanceRecordNewBean(val amount: String? = null, val type: String? = null, val createTime: String? = null)
