/*
 * Asks the server to send an SMS verification code to a phone number, as one suspend call whose
 * outcome comes back as an ApiResult.
 */
package com.talmefen.app.repository

import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult
import com.talmefen.app.data.repository.request.HttpRequestManger

class TextMessageRepository : BaseRepository() {

    suspend fun sendVerificationCode(phone: String): ApiResult<Any> =
        safeApiCall { HttpRequestManger.apiService.sendSmsVerificationCode(phone) }
}
