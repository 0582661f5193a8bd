/*
 * Launches block in viewModelScope and routes the outcome. A success envelope hands its data to
 * success, and a failed one hands its code and msg to failed. A thrown exception reaches failed
 * with code "-1" and its message, or its text if it has none.
 */
package com.milarix.basemvvm.ext

import androidx.lifecycle.viewModelScope
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.network.AppException
import com.talmefen.app.data.bean.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs block in the view model's scope; a success envelope goes to success, anything else to failed. */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    failed: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    val response = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        failed(AppException("-1", e.message ?: e.toString(), e))
        return@launch
    }
    if (response.isSuccess()) success(response.data) else failed(AppException(response.code, response.msg))
}
