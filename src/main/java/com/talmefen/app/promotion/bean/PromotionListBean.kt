/*
 * One promotion's URL, name, end time and status as nullable strings.
 */
package com.talmefen.app.promotion.bean

data class PromotionListBean(
    val url: String? = null,
    val activityName: String? = null,
    val activityEndTime: String? = null,
    val activityStatus: String? = null
)
