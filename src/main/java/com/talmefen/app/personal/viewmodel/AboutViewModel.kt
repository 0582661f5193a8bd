/*
 * Loads company information for an about page and exposes it as UI state. Each getInfo call runs
 * on viewModelScope and first emits LOADING. It then emits either SUCCESS carrying the data or
 * ERROR carrying the failure's code and message.
 */
package com.talmefen.app.personal.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmefen.app.personal.source.AboutRepository
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import kotlinx.coroutines.launch
import result.ApiResult
import errorinfo.ErrorInfo

class AboutViewModel : ViewModel() {
    private val repository = AboutRepository()

    /**
     * Starts from a default CompanyInfoUiState, and only getInfo replaces it. Views read it
     * through the read-only state property.
     */
    private val mutableState = MutableUnStickyLiveData(CompanyInfoUiState())
    val state: UnStickyLiveData<CompanyInfoUiState> = mutableState


    fun getInfo() {
        viewModelScope.launch {
            mutableState.value = CompanyInfoUiState(PageState.LOADING)
            when (val apiResult = repository.getInfo()) {
                is ApiResult.Success -> {
                    mutableState.value =
                        CompanyInfoUiState(PageState.SUCCESS, companyInfo = apiResult.data)
                }

                is ApiResult.Error -> {
                    mutableState.value =
                        CompanyInfoUiState(
                            PageState.ERROR.apply {
                                setErrorInfo(
                                    ErrorInfo(
                                        apiResult.code,
                                        apiResult.exception.message ?: ""
                                    )
                                )
                            }
                        )
                }
            }
        }
    }
}
