/*
 * Nullable packages with balance, notice and activity fields; only isSelected is non-null, a val
 * that starts false.
 */
package com.talmefen.app.promotion.bean

data class PromotionBillPackageListBean(
    val packageDateList: List<PromotionPackageBean>? = null,
    val balance: String? = null,
    val noticeText: String? = null,
    val balanceType: String? = null,
    val cardActivityTypeEnum: String? = null,
    val showActivityEntrance: Boolean? = null,
    val isSelected: Boolean = false
)
