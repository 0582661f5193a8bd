package com.talmefen.app.splash.source

import com.google.gson.JsonObject
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.login.bean.TokenBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/** Login, token refresh and logout. The login calls go out without a user token. */
class TokenRepository : BaseRepository() {

    /** One-click login: the carrier SDK's access token gives the mobile and a token. */
    suspend fun getOnekeyToken(accessToken: String): ApiResult<TokenBean> =
        safeApiCall { HttpRequestManger.nonUserApiService.getAliyunMobile(accessToken) }

    /** SMS-code login; the body is {"mobile": phone, "code": code}. */
    suspend fun getToken(phone: String, code: String): ApiResult<TokenBean> {
        val json = JsonObject().apply {
            addProperty("mobile", phone)
            addProperty("code", code)
        }
        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return safeApiCall { HttpRequestManger.nonUserApiService.getToken(body) }
    }

    /** Checks the stored token and gets a fresh one for it. */
    suspend fun refreshToken(): ApiResult<TokenBean> =
        safeApiCall { HttpRequestManger.apiService.refreshToken() }

    suspend fun logout(): ApiResult<Any> = safeApiCall { HttpRequestManger.apiService.logout() }
}
