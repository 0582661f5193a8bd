package com.milarix.basemvvm.base.uistate

import errorinfo.ErrorInfo

enum class PageState {
    SUCCESS, ERROR, EMPTY, LOADING;

    private var info = ErrorInfo()

    /** The last error attached to this state. */
    val errorInfo: ErrorInfo
        get() = info

    fun setErrorInfo(errorInfo: ErrorInfo) {
        info = errorInfo
    }
}
