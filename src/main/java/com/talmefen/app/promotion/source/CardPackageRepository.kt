/*
 * Fetches the current and the next package lists for one SIM by passing iccid as a named argument
 * to the API service inside safeApiCall. Both methods return the same PromotionBillPackageListBean
 * type and keep no state between calls.
 */
package com.talmefen.app.promotion.source

import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.promotion.bean.PromotionBillPackageListBean
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult

class CardPackageRepository : BaseRepository() {

    suspend fun getCurrentCardPackage(
        iccid: String
    ): ApiResult<PromotionBillPackageListBean> {
        return safeApiCall {
            HttpRequestManger.apiService.getCurrentPackages(iccid = iccid)
        }
    }

    suspend fun getNextCardPackage(
        iccid: String
    ): ApiResult<PromotionBillPackageListBean> {
        return safeApiCall {
            HttpRequestManger.apiService.getNextPackages(iccid = iccid)
        }
    }
}
