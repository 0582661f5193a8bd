/*
 * Reads the recharge amounts and the balances for an iccid, and creates a balance recharge order,
 * each through one API service call wrapped in safeApiCall. Only recharge builds its own request,
 * as Gson JSON sent in an OkHttp RequestBody, and no state is kept between calls.
 */
package com.talmefen.app.promotion.source

import com.google.gson.JsonObject
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.PayInfoBean
import com.talmefen.app.personal.bean.MoneyListBean
import com.talmefen.app.personal.bean.PreCardBalanceBean
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class PreCardRechargeRepository :BaseRepository(){

    suspend fun getMoneyList(): ApiResult<List<MoneyListBean>> {
        return safeApiCall {
            HttpRequestManger.apiService.getRechargeCardMoneyList()
        }
    }

    suspend fun getPreCardMoneyByIccid(iccid: String): ApiResult<List<PreCardBalanceBean>> {
        return safeApiCall {
            HttpRequestManger.apiService.getPreCardBalanceList(iccid)
        }
    }


    suspend fun recharge(
        money: Int,
        payType: String,
        iccid: String
    ): ApiResult<PayInfoBean> {
        // Only payType, iccid and money come from the caller and the other fields are fixed. Money
        // is added as a JSON number, while orderPayType and userBalanceType are sent as strings.
        val payMap = JsonObject()
        payMap.addProperty("payType", payType)
        payMap.addProperty("iccid", iccid)
        payMap.addProperty("orderPayType", "1")
        payMap.addProperty("userBalanceType", "1")
        payMap.addProperty("orderSource", "通信盟")
        payMap.addProperty("money", money)
        payMap.addProperty("alipay", true)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), payMap.toString())
        return safeApiCall {
            HttpRequestManger.apiService.createBalanceRecharge(body)
        }
    }
}
