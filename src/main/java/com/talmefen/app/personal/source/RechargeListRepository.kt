/*
 * Loads one page of balance records. It sends the requested page number and a fixed page size of
 * 10 through safeApiCall.
 */
package com.talmefen.app.personal.source

import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.personal.bean.BalanceRecordListBean
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult

class RechargeListRepository : BaseRepository() {

    private val pageSize = 10
    /**
     * Public so code outside the class can read the same size that getData sends.
     */
    fun getPageSize():Int{
        return pageSize
    }

    suspend fun getData(
        currentPage: Int
    ): ApiResult<BalanceRecordListBean> {

        return safeApiCall {
            HttpRequestManger.apiService.getBalanceDetailPage(currentPage,getPageSize())
        }
    }
}
