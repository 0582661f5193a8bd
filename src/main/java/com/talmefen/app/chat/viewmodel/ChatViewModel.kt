package com.talmefen.app.chat.viewmodel

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.milarix.basemvvm.network.ApiResult
import errorinfo.ErrorInfo

import com.talmefen.app.base.network.AppData
import com.talmefen.app.main.source.AppRepository
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData

import kotlinx.coroutines.launch

class ChatViewModel : ViewModel() {

    private val repository = AppRepository()
    private val _state =
        MutableUnStickyLiveData(ChatUiState())
    val state: UnStickyLiveData<ChatUiState> get() = _state

    /**
     * 获取 APP 配置
     */
    fun loadAppConfig() {
        _state.setValue(ChatUiState(PageState.LOADING))
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared and
        // nothing is posted afterwards.
        viewModelScope.launch {
            val result = repository.getAppConfig()
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    // A success with no data is shown as an empty page, not as an error.
                    if (data == null) {
                        _state.setValue(ChatUiState(PageState.EMPTY))
                    } else {
                        //储存 外部链接 到AppData
                        AppData.instance.externalWebUrl = data.externalWebUrl ?: ""
                        //储存 咨询客服链接 到AppData
                        AppData.instance.customerServiceUrl = data.customerServiceUrl ?: ""
                        // AppData is written before this check, so a null link is still stored as
                        // an empty string while the page shows empty.
                        if (TextUtils.isEmpty(data.customerServiceUrl)) {
                            _state.setValue(ChatUiState(PageState.EMPTY))
                        } else {
                            // Only this branch carries the config to observers; the other states
                            // leave appConfig null.
                            _state.setValue(ChatUiState(PageState.SUCCESS, appConfig = data))
                        }
                    }

                }

                is ApiResult.Error -> {
                    // The error code and the throwable message (or an empty string) are attached
                    // to the error state before it is posted.
                    _state.setValue(ChatUiState(PageState.ERROR.apply {
                        setErrorInfo(
                            ErrorInfo(
                                result.code,
                                result.exception.message ?: ""
                            )
                        )
                    }))
                }
            }
        }
    }
}
