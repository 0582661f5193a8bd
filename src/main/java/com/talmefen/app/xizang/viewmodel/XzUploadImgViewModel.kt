/*
 * Runs three upload requests for certificate images (back, front and holding) through
 * XzCardRepository and publishes each one's progress on its own LiveData channel. Every upload
 * sets LOADING first, then launches a coroutine and maps the ApiResult to SUCCESS or to ERROR
 * carrying an ErrorInfo. The front and back channels carry a bare PageState. The holding upload
 * wraps the state in XzUploadAllUiState together with the returned data and adds EMPTY for a null
 * payload.
 */
package com.talmefen.app.xizang.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmefen.app.xizang.source.XzCardRepository
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import java.io.File
import kotlinx.coroutines.launch
import result.ApiResult
import errorinfo.ErrorInfo

class XzUploadImgViewModel : ViewModel() {
    /**
     * The repository is built by the ViewModel itself, so each ViewModel instance gets its own
     * repository instance.
     */
    private val xzCardRepository = XzCardRepository()
    /**
     * Both image channels start at SUCCESS, so before any upload an observer sees success rather
     * than a separate idle state.
     */
    private val _uploadFrontUiState = MutableUnStickyLiveData(PageState.SUCCESS)
    val uploadFrontUiState: UnStickyLiveData<PageState> get() = _uploadFrontUiState

    private val _uploadBackUiState = MutableUnStickyLiveData(PageState.SUCCESS)
    val uploadBackUiState: UnStickyLiveData<PageState> get() = _uploadBackUiState

    private val _xzUploadAllUiState = MutableUnStickyLiveData(XzUploadAllUiState())
    val xzUploadAllUiState: UnStickyLiveData<XzUploadAllUiState> get() = _xzUploadAllUiState

    /**
     * 上传身份证国徽面
     */
    fun uploadBackImg(certificate: String, file: File) {
        // LOADING is set before the coroutine starts, so observers see it even if the request
        // finishes at once.
        _uploadBackUiState.value = PageState.LOADING
        // The job runs in viewModelScope and is cancelled when the ViewModel is cleared, so no
        // state is posted after that.
        viewModelScope.launch {
            when (val result = xzCardRepository.uploadBackImg(certificate, file)) {
                is ApiResult.Success -> {
                    _uploadBackUiState.value = PageState.SUCCESS
                }

                is ApiResult.Error -> {
                    // errorInfo is filled in before the state is posted, so an observer reading
                    // ERROR gets the code and message together. A null exception message becomes
                    // "".
                    val pageState = PageState.ERROR
                    pageState.setErrorInfo(
                        ErrorInfo(result.code, result.exception.message ?: ""))
                    _uploadBackUiState.value = pageState
                }
            }
        }
    }


    /**
     * 上传身份证人像面
     */
    fun uploadFrontImg(certificate: String, file: File) {
        _uploadFrontUiState.value = PageState.LOADING
        viewModelScope.launch {
            // This follows the same flow as uploadBackImg; only the repository call and the target
            // LiveData differ.
            when (val result = xzCardRepository.uploadFrontImg(certificate, file)) {
                is ApiResult.Success -> {
                    _uploadFrontUiState.value = PageState.SUCCESS
                }

                is ApiResult.Error -> {
                    val pageState = PageState.ERROR
                    pageState.setErrorInfo(
                        ErrorInfo(result.code, result.exception.message ?: ""))
                    _uploadFrontUiState.value = pageState
                }
            }
        }
    }


    /**
     * 上传手持证件照
     */
    fun uploadHoldingIdCardImg(certificate: String, file: File) {
        // Unlike the other two uploads, this state holds data, so LOADING is wrapped in a new
        // XzUploadAllUiState.
        _xzUploadAllUiState.value = XzUploadAllUiState(PageState.LOADING)
        viewModelScope.launch {
            when (val result = xzCardRepository.uploadHoldingIdImg(certificate, file)) {
                is ApiResult.Success -> {
                    // A success with null data is reported as EMPTY, so an observer that receives
                    // SUCCESS can rely on the data being present.
                    if (result.data == null) {
                        _xzUploadAllUiState.value =
                            XzUploadAllUiState(PageState.EMPTY)
                    } else {
                        _xzUploadAllUiState.value =
                            XzUploadAllUiState(PageState.SUCCESS, result.data)
                    }
                }

                is ApiResult.Error -> {
                    // The error is mapped as in the other uploads: code 401 with a null exception
                    // message becomes ErrorInfo(401, "").
                    val pageState = PageState.ERROR
                    pageState.setErrorInfo(
                        ErrorInfo(result.code, result.exception.message ?: ""))
                    _xzUploadAllUiState.value =
                        XzUploadAllUiState(pageState)
                }
            }
        }
    }
}
