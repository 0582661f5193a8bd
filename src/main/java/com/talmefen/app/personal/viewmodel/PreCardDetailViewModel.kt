/*
 * Loads the detail of one pre-card by ICCID and publishes it as a page state: LOADING first, then
 * SUCCESS with the bean, EMPTY when the data is null, or ERROR.
 */
package com.talmefen.app.personal.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.talmefen.app.personal.bean.PreCardDetailBean
import com.talmefen.app.repository.CardRepository
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import kotlinx.coroutines.launch
import result.ApiResult
import errorinfo.ErrorInfo

class PreCardDetailViewModel : BaseViewModel() {

    val cardRepository = CardRepository()
    private val detailState = MutableUnStickyLiveData<PreCardDetailUiState>()
    val detailStateLiveData: MutableUnStickyLiveData<PreCardDetailUiState> = detailState

    fun getPreCardDetail(iccid: String) {
        if (TextUtils.isEmpty(iccid)) return

        // Set before the coroutine starts, so observers show loading before the repository call
        // returns.
        detailState.setValue(PreCardDetailUiState(PageState.LOADING))

        viewModelScope.launch {
            when (val apiResult = cardRepository.getPreCardDetail(iccid)) {
                is ApiResult.Success -> {
                    val bean: PreCardDetailBean? = apiResult.data
                    // A successful call without data is shown as an empty page rather than an
                    // error.
                    if (bean == null) {
                        detailState.setValue(PreCardDetailUiState(PageState.EMPTY))
                    } else {
                        detailState.setValue(PreCardDetailUiState(PageState.SUCCESS, bean))
                    }
                }

                is ApiResult.Error -> {
                    // The code and message are stored on the shared PageState.ERROR value before
                    // it is published, so observers read them from there; a missing message
                    // becomes an empty string.
                    PageState.ERROR.setErrorInfo(ErrorInfo(apiResult.code, apiResult.exception.message ?: ""))
                    detailState.setValue(PreCardDetailUiState(PageState.ERROR))
                }
            }
        }
    }
}
