/*
 * Fetches the app configuration from the API service, with the call wrapped by the base class's
 * safeApiCall.
 */
package com.talmefen.app.main.source

import com.talmefen.app.base.bean.AppConfigBean
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.milarix.basemvvm.base.repository.BaseRepository

class AppRepository : BaseRepository() {

    suspend fun getAppConfig() = safeApiCall {
        HttpRequestManger.apiService.getAppConfig()
    }

}
