/*
 * Builds and sends order-related requests to HttpRequestManger.apiService for package info,
 * balance, coupons, ordering, payment status, closing and re-paying, and returns each response as
 * an ApiResult from BaseRepository's safeApiCall. Methods with several inputs put them into a Gson
 * JsonObject, serialize it, and send it as an application/json RequestBody. The two query methods
 * instead take a body the caller has already built. The rest pass an orderNo or iccid through
 * unchanged. The class holds no state of its own, so its methods can be called in any order.
 */
package com.talmefen.app.promotion.source

import com.google.gson.JsonObject
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.PayInfoBean
import com.talmefen.app.home.bean.PreCardPackageDetailBean
import com.talmefen.app.personal.bean.OrderPayStatuBean
import com.talmefen.app.promotion.bean.CouponUsableListBean
import com.talmefen.app.promotion.bean.OrderBalanceBean
import com.talmefen.app.promotion.bean.PackageInfoBean
import com.talmefen.app.promotion.bean.PayOrderStatusBean
import com.milarix.basemvvm.base.repository.BaseRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import result.ApiResult

class OrderRepository : BaseRepository() {

    /**
     * The caller must build the request body, because this method sends the given RequestBody as
     * it is.
     */
    suspend fun queryPackageInfo(
        body: RequestBody
    ): ApiResult<PackageInfoBean> {
        return safeApiCall{ HttpRequestManger.apiService.getPackageInfo(body) }
    }

    suspend fun queryBalance(
        body: RequestBody
    ): ApiResult<OrderBalanceBean> {
        return safeApiCall{ HttpRequestManger.apiService.getOrderBalance(body) }
    }

    /**
     * All three parameters are non-null Strings, so each JSON field is always present as a string
     * value.
     */
    suspend fun getUsableCouponList(
        agentPackageId: String,
        iccid: String,
        userId: String
    ): ApiResult<CouponUsableListBean> {

        val params = JsonObject()
        params.addProperty("agentPackageId", agentPackageId)
        params.addProperty("iccid", iccid)
        params.addProperty("userId", userId)

        // Gson's toString writes the properties in the order they were added, for example
        // {"agentPackageId":"a","iccid":"b","userId":"c"}.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), params.toString())

        return safeApiCall{ HttpRequestManger.apiService.getUsableCoupons(body) }
    }

    suspend fun queryOrderPayInfo(
        agentPackageId: String,
        effectType: String,
        iccid: String,
        packageId: String
    ):ApiResult<PreCardPackageDetailBean> {
        // The four properties match the parameters one to one, so a change to the
        // getPreCardPackageDetail request shape only needs this object and the signature.
        val params = JsonObject()
        params.addProperty("agentPackageId", agentPackageId)
        params.addProperty("effectType", effectType)
        params.addProperty("iccid", iccid)
        params.addProperty("packageId", packageId)


        val body = RequestBody.create(
            "application/json".toMediaTypeOrNull(), params.toString()
        )

        return safeApiCall{HttpRequestManger.apiService.getPreCardPackageDetail(body) }
    }

    suspend fun orderPackage(effectType: String,  iccid: String, packageId: String, payType: String): ApiResult<PayInfoBean> {
        val params = JsonObject()
        params.addProperty("effectType", effectType)
        params.addProperty("payType", payType)
        params.addProperty("iccid", iccid)
        params.addProperty("packageId", packageId)
        // The request always sends alipay as true and orderSource as a fixed string, whatever
        // payType the caller passes.
        params.addProperty("alipay", true)
        params.addProperty("orderSource", "示例渠道")


        val body = RequestBody.create("application/json".toMediaTypeOrNull(), params.toString())
        return safeApiCall{ HttpRequestManger.apiService.orderPackage(body) }
    }

    /**
     * This builds the same request as orderPackage and adds autoRenewal, couponId and
     * participateCardType. Both methods post to the same orderPackage endpoint and return
     * PayInfoBean.
     */
    suspend fun orderPackagePreCardB(
        autoRenewal: Boolean,
        effectType: String,
        iccid: String,
        packageId: String,
        payType: String,
        couponId: String,
        participateCardType: String
    ): ApiResult<PayInfoBean> {
        val params = JsonObject()
        // autoRenewal is added as a JSON boolean, while the other fields are strings.
        params.addProperty("autoRenewal", autoRenewal)
        params.addProperty("effectType", effectType)
        params.addProperty("payType", payType)
        params.addProperty("iccid", iccid)
        params.addProperty("packageId", packageId)
        params.addProperty("couponId", couponId)
        params.addProperty("participateCardType", participateCardType)
        params.addProperty("alipay", true)
        params.addProperty("orderSource", "示例渠道")


        val body = RequestBody.create("application/json".toMediaTypeOrNull(), params.toString())
        return safeApiCall{ HttpRequestManger.apiService.orderPackage(body) }
    }

    /**
     * This and queryBalanceOrderPayStatus both take an orderNo but call different endpoints and
     * parse different bean types, so callers must pick the one that matches how the order was
     * paid.
     */
    suspend fun queryOrderPayStatus(orderNo: String): ApiResult<OrderPayStatuBean> {
        return safeApiCall{ HttpRequestManger.apiService.getOrderPayStatus(orderNo) }
    }

    suspend fun queryBalanceOrderPayStatus(orderNo: String): ApiResult<PayOrderStatusBean> {
        return safeApiCall{ HttpRequestManger.apiService.getBalanceOrderPayStatus(orderNo) }
    }

    /**
     * The result type is ApiResult<Any>, so callers can only rely on success or failure and not on
     * a typed payload.
     */
    suspend fun closeOrder(orderNo: String): ApiResult<Any> {
        return safeApiCall{ HttpRequestManger.apiService.closeOrder(orderNo) }
    }

    suspend fun payOrderAgain(orderNo: String): ApiResult<PayInfoBean> {
        return safeApiCall{ HttpRequestManger.apiService.payAgain(orderNo) }
    }


    /**
     * Only the iccid is sent, and the response is parsed as a single Boolean.
     */
    suspend fun getCompositePayConfig(iccid: String): ApiResult<Boolean> {
        return safeApiCall{ HttpRequestManger.apiService.getCompositePayConfig(iccid) }
    }
}
