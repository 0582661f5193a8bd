/*
 * Holds an error code and message, both empty strings by default.
 */
package errorinfo

data class ErrorInfo(val errorCode: String = "", val errorMsg: String = "")
