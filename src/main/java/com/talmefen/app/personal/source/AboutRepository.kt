/*
 * Fetches company info through the shared API service, with safeApiCall turning the request into
 * an ApiResult for the caller.
 */
package com.talmefen.app.personal.source

import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.personal.bean.CompanyInfoBean
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult

class AboutRepository :BaseRepository(){

    suspend fun getInfo(): ApiResult<CompanyInfoBean> =
        safeApiCall {
            HttpRequestManger.apiService.getCompanyInfo()
        }
}
