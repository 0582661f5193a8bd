/*
 * A rule holding a nullable list of coupon id strings.
 */
package com.talmefen.app.promotion.bean

data class CouponRuleV3VO(val couponIdList: List<String>? = null)
