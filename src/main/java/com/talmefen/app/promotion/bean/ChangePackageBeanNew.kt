/*
 * Offered packages, empty by default, with the current package's name and price.
 */
package com.talmefen.app.promotion.bean

data class ChangePackageBeanNew(
    val changePackageList: List<PromotionPackageBean> = emptyList(),
    val inUserPackageName: String? = null,
    val inUserPackagePrice: String? = null
)
