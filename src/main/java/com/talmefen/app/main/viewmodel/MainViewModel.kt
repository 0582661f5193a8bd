/*
 * Fetches the app config into a LiveData the main screen can observe, and reports this device's
 * push token for the current mobile number. Both calls go through BaseViewModel.request with no
 * error handler passed here; only the config call keeps a result.
 */
package com.talmefen.app.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.ext.request
import com.talmefen.app.base.bean.AppConfigBean
import com.talmefen.app.base.network.AppData
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.utils.SpUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class MainViewModel : BaseViewModel() {

    private val appConfig = MutableLiveData<AppConfigBean>()

    /**
     * Exposed as LiveData, so only this class sets the config.
     */
    fun appConfigLiveData(): LiveData<AppConfigBean> = appConfig

    fun fetchAppConfig() {
        request({ HttpRequestManger.apiService.getAppConfig() }, { appConfig.value = it })
    }

    /** Reports the push device token stored at registration for this account. */
    fun fetchDeviceInfo() {
        val body = JsonObject().apply {
            // Read at call time, so it reflects whatever mobile number AppData holds then.
            addProperty("appUserId", AppData.instance.mobile)
            addProperty("deviceToken", SpUtils.getString("umeng_device_token"))
            addProperty("reportType", "1")
        }.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // The response is ignored; the call is fire-and-forget.
        request({ HttpRequestManger.apiService.reportDeviceToken(body) }, {})
    }
}
