/*
 * Amounts, balances and a chosen coupon for an order, every field a nullable string.
 */
package com.talmefen.app.promotion.bean

data class OrderBalanceBean(
    val minimumAmount: String? = null,
    val rebateAmount: String? = null,
    val cardBalance: String? = null,
    val accountBalance: String? = null,
    val couponId: String? = null,
    val couponTotalAmount: String? = null
)
