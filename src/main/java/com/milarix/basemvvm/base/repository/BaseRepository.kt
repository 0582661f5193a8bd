package com.milarix.basemvvm.base.repository

import result.ApiResult
import com.talmefen.app.data.bean.ApiResponse
import kotlinx.coroutines.CancellationException

open class BaseRepository {

    /** A success envelope becomes Success(data); a failed one or a thrown call becomes Error. */
    suspend fun <T> safeApiCall(call: suspend () -> ApiResponse<T>): ApiResult<T> = try {
        val response = call()
        if (response.isSuccess()) ApiResult.Success(response.data)
        else ApiResult.Error(response.code, Exception(response.msg))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.Error("-1", e)
    }
}
