/*
 * Carries just one field: a nullable coupon amount string.
 */
package com.talmefen.app.promotion.bean

data class PayOrderStatusBean(val couponAmount: String? = null)
