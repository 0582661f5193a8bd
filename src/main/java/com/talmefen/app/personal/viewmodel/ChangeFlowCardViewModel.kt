/*
 * Keeps the app-wide current-card state in AppData.instance in step with the server.
 * queryCardDetail loads one card's detail and reports progress through pageState, while
 * replaceCard asks CardRepository to swap cards and reports through uiState. After a successful
 * swap, replaceCard removes the old card from AppData.instance.cardList and fills the current-card
 * fields from a cached entry or from a fresh detail request. It therefore finds cards in that list
 * only if earlier queryCardDetail calls added them.
 */
package com.talmefen.app.personal.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.talmefen.app.base.network.AppData
import errorinfo.ErrorInfo
import com.talmefen.app.home.bean.CardListBean
import com.talmefen.app.repository.CardRepository
import com.talmefen.app.utils.StringUtils
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import kotlinx.coroutines.launch

/**
 * Loads card details and switches the current card. Results are written into the shared
 * AppData.instance, and state is published through unsticky live data.
 */
class ChangeFlowCardViewModel:ViewModel() {

    /**
     * Both methods send their requests through this one repository instance.
     */
    private val repository = CardRepository()

    private val mutableUiState:MutableUnStickyLiveData<PageFlagsUiState> = MutableUnStickyLiveData(PageFlagsUiState())
    val uiState:UnStickyLiveData<PageFlagsUiState> = mutableUiState

    private val mutablePageState:MutableUnStickyLiveData<PageState> = MutableUnStickyLiveData(PageState.SUCCESS)
    val pageState:UnStickyLiveData<PageState> = mutablePageState

    fun queryCardDetail(iccid: String){
        // An empty id returns at once without changing pageState, so no LOADING is emitted.
        if(TextUtils.isEmpty(iccid)){
            return
        }
        mutablePageState.setValue(PageState.LOADING)

        viewModelScope.launch {
            when(val result = repository.getCardDetail(iccid)){
                is ApiResult.Success ->{
                    if(result.data == null){
                        mutablePageState.setValue(PageState.EMPTY)
                    }else{
                        AppData.instance.let {
                            // Falls back to the requested id when the response has no iccid; the
                            // display number below reads it.iccid, so it uses this same fallback.
                            it.iccid = result.data.iccid ?: iccid
                            it.precharge = result.data.precharge ?: false
                            it.showCardNum = StringUtils.getShowCardNum(it.iccid, result.data.iccidShort)
                            it.autoRenewal = result.data.autoRenewal ?: false
                            // Adding the detail to cardList is what lets replaceCard later find
                            // this card by iccid or iccidShort without another request.
                            it.cardList.add(result.data)
                            // A missing type is stored as "0", which replaceCard treats as not
                            // prepaid when it rebuilds state from the cached list.
                            it.participateCardType = result.data.participateCardType ?: "0"
                        }
                        mutablePageState.setValue(PageState.SUCCESS)
                    }
                }
                is ApiResult.Error -> {
                    val state = PageState.ERROR
                    state.setErrorInfo(ErrorInfo(result.code, result.exception.message ?: ""))
                    mutablePageState.setValue(state)
                }
            }
        }
    }

    fun replaceCard(mobile: String, newIccid: String,oldIccid: String){

        // Each emission is a fresh PageFlagsUiState, so switchSuccess and overviewLoadSuccess from
        // an earlier call do not carry over; fields that are not passed take their constructor
        // defaults.
        mutableUiState.setValue(PageFlagsUiState(pageState = PageState.LOADING))

        viewModelScope.launch {

            when(val result = repository.changeCard(mobile,newIccid,oldIccid)){
                is ApiResult.Success ->{

                    val queryCards  = AppData.instance.cardList
                    // A card matches on either its full iccid or its short form, so callers may
                    // pass either; only the first match is removed.
                    val queryCard = queryCards.firstOrNull { it.iccid == oldIccid || it.iccidShort == oldIccid }
                    if(queryCard != null){
                        queryCards.remove(queryCard)
                    }
                    val findCard = queryCards.firstOrNull { it.iccid == newIccid || it.iccidShort == newIccid }
                    if(findCard != null){//当前查询到的卡中包含切换的卡
                        AppData.instance.let {
                            it.iccid = findCard.iccid?:""
                            // Prepaid is derived from the type, not from a precharge field: null
                            // or "0" gives false, and any other value, such as "1", gives true.
                            it.precharge = findCard.participateCardType != null && findCard.participateCardType != "0"
                            it.showCardNum = StringUtils.getShowCardNum(findCard.iccid, findCard.iccidShort)
                            it.autoRenewal = findCard.autoRenewal ?: false
                            it.participateCardType = findCard.participateCardType ?: ""
                        }
                        mutableUiState.setValue(PageFlagsUiState(pageState = PageState.SUCCESS))
                    }else{//总概览取切换的卡 保存详情数据之后进行返回，失败返回提示数据
                        // The change has already succeeded at this point, so every branch below
                        // reports SUCCESS with switchSuccess true; overviewLoadSuccess is set only
                        // when fresh detail was stored.
                        when(val detailResult = repository.getCardDetail(newIccid)){
                            is ApiResult.Success ->{
                                if(detailResult.data == null){
                                    mutableUiState.setValue(
                                        PageFlagsUiState(pageState = PageState.SUCCESS,
                                            switchSuccess = true))
                                }else{
                                    AppData.instance.let {
                                        it.iccid = detailResult.data.iccid?:""
                                        it.precharge = detailResult.data.precharge ?: false
                                        it.showCardNum = StringUtils.getShowCardNum(detailResult.data.iccid, detailResult.data.iccidShort)
                                        it.autoRenewal = detailResult.data.autoRenewal ?: false
                                        it.cardList.add(detailResult.data)
                                        it.participateCardType = detailResult.data.participateCardType ?: "0"
                                    }
                                    mutableUiState.setValue(
                                        PageFlagsUiState(pageState = PageState.SUCCESS,
                                            switchSuccess = true,
                                            overviewLoadSuccess = true))
                                }
                            }
                            is ApiResult.Error -> {
                                // A failed detail request is not shown as an error because the
                                // card swap itself went through; AppData keeps its earlier
                                // current-card fields.
                                mutableUiState.setValue(
                                    PageFlagsUiState(pageState = PageState.SUCCESS,
                                        switchSuccess = true))
                            }
                        }
                    }
                }
                is ApiResult.Error ->{
                    // Only a failed change request reaches the error state, carrying the code and
                    // the message, which is empty when the exception has none.
                    val state = PageState.ERROR
                    state.setErrorInfo(ErrorInfo(result.code, result.exception.message ?: ""))
                    mutableUiState.setValue(PageFlagsUiState(pageState = state))
                }
            }
        }


    }
}
