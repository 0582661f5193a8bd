/*
 * Asks the server which coupons can be applied to a package for a given card and user, then
 * publishes the answer. The three ids are packed into a JSON body, the base request helper runs
 * the call, a non-null result goes to the live data, and any failure is shown as a toast.
 */
package com.talmefen.app.promotion.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.talmefen.app.base.MyApplication
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.promotion.bean.CouponUsableListBean
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.ext.request
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import toast.ToastHelper

class CouponSelectViewModel : BaseViewModel() {

    val couponUsableLiveData = MutableLiveData<CouponUsableListBean>()

    fun getCouponUsableList(agentPackageId: String, iccid: String, userId: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("agentPackageId", agentPackageId)
        jsonObject.addProperty("iccid", iccid)
        jsonObject.addProperty("userId", userId)

        // The body is the JSON text built above, sent with an application/json media type.
        val requestFile =
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                jsonObject.toString()
            )
        request({
            HttpRequestManger.apiService.getUsableCoupons(requestFile)
        }, { result ->
            if (result != null) {
                // postValue queues the update for the main thread. A null result posts nothing, so
                // observers keep the previous list.
                couponUsableLiveData.postValue(result)
            }
        }, { it ->
            ToastHelper(
                MyApplication.context,
                it.errorMsg.toString()
            ).show()
        })
    }
}
