/*
 * Status code defaulting to -1, with a description defaulting to empty.
 */
package com.talmefen.app.personal.bean

data class OrderPayStatuBean(val statusCode: Int = -1, val statusDesc: String = "")
