/*
 * One tier of nullable amounts and coupons; CommonPromotionActivity sends its moneyConfigId and
 * rechargeAmount when paying.
 */
package com.talmefen.app.promotion.bean

data class CommonPromotionListBean(
    val moneyConfigId: String? = null,
    val rechargeAmount: String? = null,
    val immediateAmount: String? = null,
    val couponAmount: String? = null,
    val thresholdFlag: Boolean? = null,
    val couponInfoList: List<CommonPromotionItemBean>? = null,
    var selectItem: Boolean = false
)
