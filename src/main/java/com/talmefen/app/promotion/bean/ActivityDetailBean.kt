/*
 * Promotion images with the money config id and pay amount, all nullable.
 */
package com.talmefen.app.promotion.bean

data class ActivityDetailBean(
    val activityImagesUrl: String? = null,
    val activityDetailImagesUrl: String? = null,
    val moneyConfigId: String? = null,
    val payAmount: String? = null
)
