package com.talmefen.app.repository

import com.milarix.basemvvm.base.repository.BaseRepository
import com.milarix.basemvvm.network.ApiResult
import com.talmefen.app.data.repository.request.HttpRequestManger

class TextMessageRepository : BaseRepository() {

    suspend fun sendVerificationCode(phone: String): ApiResult<Any> =
        safeApiCall { HttpRequestManger.apiService.sendSmsVerificationCode(phone) }
}
