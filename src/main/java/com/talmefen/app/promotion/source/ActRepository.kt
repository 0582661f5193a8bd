/*
 * Wraps three activity checks for a SIM, each passing its arguments unchanged to
 * HttpRequestManger.apiService inside safeApiCall. The class keeps no state, so the calls may be
 * made in any order.
 */
package com.talmefen.app.promotion.source

import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.promotion.bean.ActivityBean
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult

/**
 * Each call is scoped to one SIM by iccid and returns an ApiResult from safeApiCall.
 */
class ActRepository : BaseRepository() {
    suspend fun checkActivity(
        iccid: String,
    ): ApiResult<ActivityBean> {
        return safeApiCall {
            HttpRequestManger.apiService.checkCardActivity(iccid)
        }
    }

    suspend fun checkPackageActivity(
        iccid: String,
        packageId: String
    ): ApiResult<ActivityBean> {
        return safeApiCall {
            HttpRequestManger.apiService.checkPackageActivity(iccid, packageId)
        }
    }

    /**
     * Unlike the two checks above, this one yields ApiResult<Boolean> rather than an ActivityBean,
     * and pairs the iccid with an activityId instead of a packageId.
     */
    suspend fun checkIdentity(
        iccid: String,
        activityId: String
    ): ApiResult<Boolean> {
        return safeApiCall {
            HttpRequestManger.apiService.checkActivityIdentity(iccid, activityId)
        }
    }
}
