/*
 * Coupon fields as nullable strings, plus a mutable selectItem flag that starts false and can
 * change later.
 */
package com.talmefen.app.personal.bean

data class CouponBean(
    val couponAmount: String? = null,
    val couponName: String? = null,
    val status: String? = null,
    val expireTime: String? = null,
    val effectiveTime: String? = null,
    val usedTime: String? = null,
    var selectItem: Boolean = false
)
