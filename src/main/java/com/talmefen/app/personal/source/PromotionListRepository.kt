/*
 * Fetches the activities a card has taken part in. The iccid is passed unchanged to the API
 * service through safeApiCall, and no paging is applied.
 */
package com.talmefen.app.personal.source

import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.promotion.bean.PromotionListBean
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult

class PromotionListRepository : BaseRepository() {

    suspend fun getList(iccid: String
    ): ApiResult<List<PromotionListBean>> {
        return safeApiCall {
            HttpRequestManger.apiService.getParticipatedCardActivities(iccid)
        }
    }
}
