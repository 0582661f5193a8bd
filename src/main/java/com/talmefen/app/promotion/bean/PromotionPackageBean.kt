/*
 * One package offer with nullable price and id fields; billType is never null, and selectItem,
 * starting false, is the only field that can change.
 */
package com.talmefen.app.promotion.bean

data class PromotionPackageBean(
    val flowValue: String? = null,
    val validityDateExplain: String? = null,
    val billType: String = "",
    val billExplain: String? = null,
    val salePrice: String? = null,
    val bottomPrice: String? = null,
    var selectItem: Boolean = false,
    val agentPackageId: String? = null,
    val packageId: String? = null,
    val agentId: String? = null,
    val agentPackageName: String? = null,
    val packageGroupPackageId: String? = null
)
