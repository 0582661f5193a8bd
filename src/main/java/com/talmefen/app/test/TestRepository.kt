/*
 * Requests one page of card coupons: getData nests iccid and status in a model object, adds the
 * page number and a fixed size, and posts the JSON body through safeApiCall.
 */
package com.talmefen.app.test

import com.google.gson.JsonObject
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class TestRepository: BaseRepository() {
    /**
     * Sent as the size field on every request, so each page asks for four coupons.
     */
    val pageSize = 4

    suspend fun getData(
        iccid: String,
        status: String,
        current: Int
    ): ApiResult<Any> {
        val json = JsonObject()
        val modelJson = JsonObject()
        modelJson.addProperty("iccid", iccid)
        modelJson.addProperty("status", status)
        json.addProperty("current", current)
        json.add("model", modelJson)
        json.addProperty("size", pageSize)
        val requestFile = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json.toString()
        )
        return safeApiCall {
            HttpRequestManger.apiService.getPreCardCouponList(requestFile)
        }
    }
}
