/*
 * One order's status, package, times and shown amount as nullable strings; only orderNo is never
 * null.
 */
package com.talmefen.app.personal.bean

data class OrderListModel(
    val payStatus: String? = null,
    val payStatusShow: String? = null,
    val packageId: String? = null,
    val createTime: String? = null,
    val payTime: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val realAmountShow: String? = null,
    val orderNo: String = ""
)
