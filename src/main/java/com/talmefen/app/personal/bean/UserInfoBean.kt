/*
 * User profile fields; only balance may be null, the rest default to values.
 */
package com.talmefen.app.personal.bean

data class UserInfoBean(
    val mobile: String = "",
    val status: Int = 0,
    val balance: String? = null,
    val iccid: String = "",
    val createTime: String = "",
    val nickName: String = ""
)
