/*
 * Groups the wallet server calls. The three read calls pass their single argument straight to the
 * API service. recharge builds a JSON body first. Every call goes through safeApiCall and returns
 * its ApiResult.
 */
package com.talmefen.app.personal.source

import com.google.gson.JsonObject
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.PayInfoBean
import com.talmefen.app.personal.bean.MoneyListBean
import com.talmefen.app.personal.bean.PreCardMoneyBean
import com.talmefen.app.personal.bean.UserInfoBean
import com.milarix.basemvvm.base.repository.BaseRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import result.ApiResult

class MyWalletRepository : BaseRepository() {
    suspend fun getMoneyList(): ApiResult<List<MoneyListBean>> {
        return safeApiCall {
            HttpRequestManger.apiService.getRechargeGeneralMoneyList()
        }
    }

    suspend fun getPreCardMoney(iccid: String): ApiResult<PreCardMoneyBean> {
        return safeApiCall {
            HttpRequestManger.apiService.getCardBalance(iccid)
        }
    }

    suspend fun getUserInfo(mobile: String): ApiResult<UserInfoBean> {
        return safeApiCall {
            HttpRequestManger.apiService.queryUserAccount(mobile)
        }
    }


    /**
     * 充值
     */
    suspend fun recharge(money: Int,payType:String): ApiResult<PayInfoBean> {

        // Only money and payType vary between calls. userBalanceType, orderSource, orderPayType
        // and alipay are the same on every recharge, and the first and third are sent as strings,
        // not numbers.
        val requestBody = JsonObject().apply {
            addProperty("money", money)
            addProperty("payType", payType)
            addProperty("userBalanceType", "0")
            addProperty("orderSource", "示例平台")
            addProperty("orderPayType", "1")
            addProperty("alipay", true)
        }

        // The JSON object is turned into text with toString and sent with an application/json
        // media type.
        val requestFile: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), requestBody.toString())

        return safeApiCall {
            HttpRequestManger.apiService.createBalanceRecharge(requestFile)
        }
    }
}
