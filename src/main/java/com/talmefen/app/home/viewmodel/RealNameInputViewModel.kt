package com.talmefen.app.home.viewmodel

import com.google.gson.JsonObject
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.callback.databind.BooleanObservableField
import com.milarix.basemvvm.callback.databind.StringObservableField
import com.milarix.basemvvm.ext.request
import com.talmefen.app.base.MyApplication
import com.talmefen.app.data.repository.request.HttpRequestManger
import eventbus.EventBus
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import toast.ToastHelper

/** Step 1 of the in-app real-name check: SMS code and personal details. */
class RealNameInputViewModel : BaseViewModel() {
    /** true while the 60 s resend countdown runs; the button then shows countdownString. */
    val countdown = BooleanObservableField()
    val countdownString = StringObservableField("60秒后")

    fun sendCode(phone: String) = request({
        HttpRequestManger.apiService.sendRealNameVerificationCode(phone)
    }, {}, { ToastHelper.show(MyApplication.context, it.errorMsg) })

    /** On success the host moves to step 2 (ID photos) through "real_name_auth". */
    fun submit(cardNumber: String, name: String, idCard: String, phone: String, code: String) = request({
        val obj = JsonObject()
        obj.addProperty("iccid", cardNumber)
        obj.addProperty("name", name)
        obj.addProperty("idNumber", idCard)
        obj.addProperty("phoneNo", phone)
        obj.addProperty("code", code)
        HttpRequestManger.apiService.checkRealNameInfo(obj.toString().toRequestBody("application/json".toMediaTypeOrNull()))
    }, {
        EventBus.getInstance().with("real_name_auth").value = "1"
    }, { ToastHelper.show(MyApplication.context, it.errorMsg) })
}
