package com.milarix.basemvvm.network

/** A failed request: the server's code and message, or "-1" and the cause's message. */
class AppException(val errCode: String, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause)
