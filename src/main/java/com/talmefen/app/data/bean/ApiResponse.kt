package com.talmefen.app.data.bean

/** The backend's response envelope: code "200" carries data, any other code carries msg. */
data class ApiResponse<T>(val code: String = "", val msg: String = "", val data: T) {
    fun isSuccess(): Boolean = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = "200"
    }
}
