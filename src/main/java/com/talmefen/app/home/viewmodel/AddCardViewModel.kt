/*
 * Binds a card in three chained server calls and reports through bindState: a bind check, the bind
 * itself, then the card's details. Each call starts only after the one before succeeds; a failure
 * in the first two posts ERROR and stops. A failed or empty details call still selects the card
 * from its ICCID alone, and selecting writes AppData and preferences before success is posted.
 */
package com.talmefen.app.home.viewmodel

import com.google.gson.JsonObject
import com.talmefen.app.base.network.AppData
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.CardListBean
import com.talmefen.app.utils.SpUtils
import com.talmefen.app.utils.StringUtils
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.ext.request
import com.milarix.basemvvm.network.AppException
import errorinfo.ErrorInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The bind-card wizard's state; the ICCID step binds the card through it.
 */
class AddCardViewModel : BaseViewModel() {

    /**
     * Gets LOADING, then one ERROR or one default state per bindCard call.
     */
    val bindState = MutableUnStickyLiveData<BindCardResultV3UiState>()

    /**
     * Checks that the card can be bound, binds it to the account, then makes it the current card
     * (its details, when they load, give the short number and flags).
     */
    fun bindCard(iccid: String) {
        bindState.value = BindCardResultV3UiState(PageState.LOADING)
        // The JSON body is {"iccid": iccid}, built before the chain and used by the bind call.
        val body = JsonObject().apply { addProperty("iccid", iccid) }.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        request({ HttpRequestManger.apiService.checkCardBind(iccid) }, {
            request({ HttpRequestManger.apiService.bindCard(body) }, {
                // A null result and a failure both fall back to a CardListBean holding only the
                // ICCID.
                request({ HttpRequestManger.apiService.getCardDetails(iccid) },
                    { selectCard(it ?: CardListBean(iccid)) }, { selectCard(CardListBean(iccid)) })
            }, ::fail)
        }, ::fail)
    }

    private fun selectCard(card: CardListBean) {
        // A null ICCID becomes an empty string, stored as is.
        val iccid = card.iccid ?: ""
        AppData.instance.run {
            this.iccid = iccid
            // Null precharge or autoRenewal mean false, and a null participateCardType becomes
            // "0".
            precharge = card.precharge == true
            participateCardType = card.participateCardType ?: "0"
            autoRenewal = card.autoRenewal == true
            showCardNum = StringUtils.getShowCardNum(iccid, card.iccidShort)
            // Appends to the list with no check for an entry with the same ICCID.
            cardList.add(card)
        }
        // Stored under "iccid" after AppData is set; success is posted last, so observers run once
        // both hold the card.
        SpUtils.putString("iccid", iccid)
        bindState.value = BindCardResultV3UiState()
    }

    private fun fail(e: AppException) {
        // Carries the server's code and message; InputIccidFragment toasts errorMsg.
        bindState.value = BindCardResultV3UiState(PageState.ERROR.apply {
            setErrorInfo(ErrorInfo(e.errCode, e.errorMsg))
        })
    }
}
