/*
 * One coupon amount with its threshold, both nullable strings.
 */
package com.talmefen.app.promotion.bean

data class CommonPromotionItemBean(val amount: String? = null, val thresholdAmount: String? = null)
