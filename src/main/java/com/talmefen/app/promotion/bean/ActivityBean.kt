/*
 * Popup image settings and a nullable mustAttend flag for one card activity.
 */
package com.talmefen.app.promotion.bean

data class ActivityBean(
    val popupImagesPlace: String? = null,
    val cardActivityId: String? = null,
    val popupActivityImagesUrl: String? = null,
    val mustAttend: Boolean? = null,
    val popupActivityImages: Boolean? = null
)
