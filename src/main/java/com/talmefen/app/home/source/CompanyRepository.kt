/*
 * Fetches company information, with BaseRepository's safeApiCall turning the call's outcome into
 * an ApiResult.
 */
package com.talmefen.app.home.source

import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.personal.bean.CompanyInfoBean
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult

class CompanyRepository : BaseRepository() {

    suspend fun getActInfo(): ApiResult<CompanyInfoBean> = safeApiCall {
        HttpRequestManger.apiService.getCompanyInfoV2()
    }

}
