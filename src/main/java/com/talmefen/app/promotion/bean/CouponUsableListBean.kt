/*
 * Coupon rules, kept in a mutable list, and usable coupons; both may be null.
 */
package com.talmefen.app.promotion.bean

data class CouponUsableListBean(
    val couponRuleV3VOList: MutableList<CouponRuleV3VO>? = null,
    val usableCouponListV3VOList: List<UsableCouponListV3VO>? = null
)
