package com.talmefen.app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talmefen.app.home.source.HomeRepository
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.network.ApiResult
import errorinfo.ErrorInfo

/**
 * Card info and next bill of the package-list home cards; shared by the parent's two pages.
 */
class MviHomeFragmentViewModel : ViewModel() {

    private val homeRepository = HomeRepository()

    private val cardInfo = MutableLiveData<CardInfoUiState>()
    private val nextBillMsg = MutableLiveData<NextBillMsgUiState>()

    fun cardInfoLiveData(): LiveData<CardInfoUiState> = cardInfo

    fun nextBillMsgLiveData(): LiveData<NextBillMsgUiState> = nextBillMsg

    suspend fun fetchCardInfo(iccid: String) {
        cardInfo.value = CardInfoUiState(PageState.LOADING)
        cardInfo.value = when (val result = homeRepository.getCardMsgHome(iccid)) {
            is ApiResult.Success -> CardInfoUiState(cardInfo = result.data)
            is ApiResult.Error -> CardInfoUiState(errorState(result))
        }
    }

    suspend fun fetchNextBillMsg(iccid: String) {
        nextBillMsg.value = NextBillMsgUiState(PageState.LOADING)
        nextBillMsg.value = when (val result = homeRepository.queryNextBillMsgHome(iccid)) {
            is ApiResult.Success -> NextBillMsgUiState(nextBillMsg = result.data)
            is ApiResult.Error -> NextBillMsgUiState(errorState(result))
        }
    }

    private fun errorState(error: ApiResult.Error) = PageState.ERROR.apply {
        setErrorInfo(ErrorInfo(error.code, error.exception.message ?: ""))
    }
}
