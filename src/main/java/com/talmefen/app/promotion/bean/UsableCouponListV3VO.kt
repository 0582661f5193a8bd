/*
 * One usable coupon; canSelect starts true and selectItem false, and both can change.
 */
package com.talmefen.app.promotion.bean

data class UsableCouponListV3VO(
    val couponId: String? = null,
    val couponAmount: String? = null,
    val couponName: String? = null,
    val couponExpireTime: String? = null,
    var canSelect: Boolean = true,
    var selectItem: Boolean = false
)
