/*
 * Fetches one page of coupons for a card from the server. getList nests the card id and status
 * inside a "model" object next to the paging fields. It then serializes everything into a JSON
 * request body and returns the ApiResult produced by safeApiCall.
 */
package com.talmefen.app.personal.source

import com.google.gson.JsonObject
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.personal.bean.PreCardCouponListBean
import com.milarix.basemvvm.base.repository.BaseRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import result.ApiResult

class CouponListRepository : BaseRepository() {

    /**
     * Page size is fixed at 10 and is sent as "size" on every request, so only currentPage changes
     * the page returned.
     */
    private val pageSize = 10

    suspend fun getList(
        currentPage: Int,
        iccid: String,
        status: String
    ): ApiResult<PreCardCouponListBean> {
        val requestBody = JsonObject().apply {
            val modelJson = JsonObject().apply {
                addProperty("iccid", iccid)
                addProperty("status", status)
            }

            addProperty("current", currentPage)
            add("model", modelJson)
            addProperty("size", pageSize)
        }
        val requestFile: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), requestBody.toString())

        return safeApiCall {
            HttpRequestManger.apiService.getPreCardCouponList(requestFile)
        }
    }
}
