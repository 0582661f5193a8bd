/*
 * Two optional image URLs, and contact strings that default to empty rather than null.
 */
package com.talmefen.app.personal.bean

data class CompanyInfoBean(
    val homePageActivityImageUrl: String? = null,
    val minePageActivityImageUrl: String? = null,
    val officalTel: String = "",
    val businessTel: String = "",
    val address: String = "",
    val email: String = ""
)
