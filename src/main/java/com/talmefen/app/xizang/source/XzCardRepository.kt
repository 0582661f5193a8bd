/*
 * Wraps the network calls behind one card-order flow: fetching the area tree, pre-submitting the
 * applicant's details as a JSON body, uploading the front, back and holding ID images as multipart
 * parts tagged with a certificate string, and looking up card info by phone. Every call is wrapped
 * in safeApiCall from BaseRepository.
 */
package com.talmefen.app.xizang.source

import com.google.gson.JsonObject
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.xizang.bean.XzUploadBean
import com.milarix.basemvvm.base.repository.BaseRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import result.ApiResult
import java.io.File

class XzCardRepository : BaseRepository() {

    suspend fun getArea() = safeApiCall {
        HttpRequestManger.apiService.getAreaTree()
    }

    suspend fun preSubmitInfo(
        address: String,
        city: String,
        code: String,
        county: String,
        iccid: String,
        idNumber: String,
        mobile: String,
        name: String,
        province: String
    ): ApiResult<String> {
        // Each argument goes under a fixed JSON key, and an empty string is sent as an empty value
        // rather than being left out.
        val params = JsonObject()
        params.addProperty("address", address)
        params.addProperty("city", city)
        params.addProperty("code", code)
        params.addProperty("county", county)
        params.addProperty("iccid", iccid)
        params.addProperty("idNumber", idNumber)
        params.addProperty("mobile", mobile)
        params.addProperty("name", name)
        params.addProperty("province", province)
        // The JSON text becomes the raw request body with an application/json content type, not
        // form fields.
        val requestFile: RequestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(), params.toString()
        )
        return safeApiCall {
            HttpRequestManger.apiService.preSubmitTibetOrder(requestFile)
        }
    }

    suspend fun uploadBackImg(certificate: String, backFile: File): ApiResult<Any> {
        // The whole file is the part body, sent under the form field "file" with the local file
        // name.
        val requestBackBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), backFile)
        val body = MultipartBody.Part.createFormData("file", backFile.name, requestBackBody)
        return safeApiCall {
            HttpRequestManger.apiService.uploadCardBackImage(
                certificate,
                body
            )
        }
    }


    /**
     * Builds the same multipart part as uploadBackImg and differs only in the endpoint it calls.
     */
    suspend fun uploadFrontImg(certificate: String, front: File): ApiResult<Any> {
        val requestFrontBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), front)
        val body = MultipartBody.Part.createFormData("file", front.name, requestFrontBody)
        return safeApiCall {
            HttpRequestManger.apiService.uploadCardFrontImage(
                certificate,
                body
            )
        }
    }


    /**
     * Builds the same multipart part as the other two uploads, but it calls a different endpoint
     * and its result is typed as XzUploadBean instead of Any.
     */
    suspend fun uploadHoldingIdImg(certificate: String, holding: File): ApiResult<XzUploadBean> {
        val requestHoldingBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), holding)
        val body = MultipartBody.Part.createFormData("file", holding.name, requestHoldingBody)
        return safeApiCall {
            HttpRequestManger.apiService.uploadUserPhotoAndOrder(
                certificate,
                body
            )
        }
    }

    suspend fun getCardBoardInfo(
        phone: String
    ) = safeApiCall {
        HttpRequestManger.apiService.getPhoneReceiverCardBoardInfo(phone)
    }

}
