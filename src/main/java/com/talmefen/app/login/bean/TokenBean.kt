/*
 * The login result: a mobile number and a token, both nullable.
 */
package com.talmefen.app.login.bean

data class TokenBean(val mobile: String? = null, val token: String? = null)
