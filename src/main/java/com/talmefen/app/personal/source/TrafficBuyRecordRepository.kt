/*
 * Wraps three order endpoints on the shared apiService, which list the orders for an ICCID, close
 * an order and request payment again for an order, and passes each call through safeApiCall so
 * that callers get an ApiResult.
 */
package com.talmefen.app.personal.source

import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.PayInfoBean
import com.talmefen.app.personal.bean.OrderListModel
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult

class TrafficBuyRecordRepository:BaseRepository() {
    suspend fun getList(iccid: String): ApiResult<List<OrderListModel>> {
        return safeApiCall { HttpRequestManger.apiService.getOrdersByIccid(iccid) }
    }
    suspend fun closeOrder(orderNo:String): ApiResult<Any> {
        return safeApiCall { HttpRequestManger.apiService.closeOrder(orderNo) }
    }
    suspend fun payAgain(orderNo:String): ApiResult<PayInfoBean> {
        return safeApiCall { HttpRequestManger.apiService.payAgain(orderNo) }
    }
}
