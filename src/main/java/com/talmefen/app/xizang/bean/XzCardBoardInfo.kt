/*
 * Holds an ID number, a name, an address and region names; each is optional and null by default.
 */
package com.talmefen.app.xizang.bean

data class XzCardBoardInfo(
    val idCardNo: String? = null,
    val realName: String? = null,
    val address: String? = null,
    val province: String? = null,
    val city: String? = null,
    val county: String? = null
)
