/*
 * Card-related server calls: a card's details by iccid, its pre-charge details, and moving the
 * account's flow card to a new iccid. Each method is a suspend function that hands one apiService
 * request to safeApiCall and returns the ApiResult it yields, so callers run them from a
 * coroutine.
 */
package com.talmefen.app.repository

import com.google.gson.JsonObject
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.CardListBean
import com.talmefen.app.personal.bean.PreCardDetailBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class CardRepository : BaseRepository() {

    suspend fun getCardDetail(iccid: String): ApiResult<CardListBean?> =
        safeApiCall { HttpRequestManger.apiService.getCardDetails(iccid) }

    /** Moves the account's flow card from oldIccid to newIccid; body {"mobile","newIccid","oldIccid"}. */
    suspend fun changeCard(mobile: String, newIccid: String, oldIccid: String): ApiResult<Any> {
        val json = JsonObject().apply {
            addProperty("mobile", mobile)
            addProperty("newIccid", newIccid)
            addProperty("oldIccid", oldIccid)
        }
        // Gson serialises the object to a JSON string, and the body is sent with the
        // application/json media type parsed from that literal.
        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return safeApiCall { HttpRequestManger.apiService.exchangeFlow(body) }
    }

    suspend fun getPreCardDetail(iccid: String): ApiResult<PreCardDetailBean?> =
        safeApiCall { HttpRequestManger.apiService.getPreChargeDetail(iccid) }
}
