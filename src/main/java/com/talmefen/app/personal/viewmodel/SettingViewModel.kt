/*
 * Runs account cancellation, version lookup, logout and device-token reporting. Cancellation and
 * version lookup go through the shared request helper, post results to plain LiveData, and show
 * failures as toasts. Logout runs in viewModelScope and publishes loading, success or error
 * through an un-sticky page-state stream.
 */
package com.talmefen.app.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.google.gson.JsonObject
import com.talmefen.app.base.MyApplication
import com.talmefen.app.base.network.AppData
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.personal.bean.VersionBean
import com.talmefen.app.splash.source.TokenRepository
import com.talmefen.app.utils.SpUtils
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import com.milarix.basemvvm.ext.request
import errorinfo.ErrorInfo
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import toast.ToastHelper

class SettingViewModel : BaseViewModel() {
    private val tokenRepository = TokenRepository()
    /**
     * Only ever set to true, after the cancellation call succeeds; this class never posts false.
     */
    var cancelResult = MutableLiveData<Boolean>()

    var versionInfo = MutableLiveData<VersionBean>()
    private val mutablePageState = MutableUnStickyLiveData<PageState>()
    /**
     * Read-only view of the page-state stream, which only logout writes to.
     */
    val pageState: UnStickyLiveData<PageState> = mutablePageState

    /**
     * 注销
     */
    fun cancelAccount() {
        request(
            {
                HttpRequestManger.apiService.cancelAccount()
            },
            {
                cancelResult.postValue(true)
            },
            {
                // A failure shows only a toast with the error message, and cancelResult stays
                // unchanged.
                ToastHelper(MyApplication.context, it.errorMsg.toString()).show()
            }
        )
    }

    /**
     * 加载版本更新
     */
    fun loadVersion() {
        request(
            {
                HttpRequestManger.apiService.getAppVersion("android")
            },
            {
                versionInfo.postValue(it)
            },
            {
                ToastHelper(MyApplication.context, it.errorMsg.toString()).show()
            }
        )
    }

    /**
     * 退出登录
     */
    fun logout() {
        viewModelScope.launch {
            // setValue needs the main thread; launch in viewModelScope uses the main dispatcher by
            // default, so LOADING is published before logout suspends.
            mutablePageState.setValue(PageState.LOADING)
            when (val result = tokenRepository.logout()) {
                is ApiResult.Success -> {
                    mutablePageState.setValue(PageState.SUCCESS)
                }
                is ApiResult.Error -> {
                    val pageState = PageState.ERROR
                    // Attaches the error code and the exception message before publishing, with an
                    // empty string when the message is null.
                    pageState.setErrorInfo(
                        ErrorInfo(
                            result.code, result.exception.message ?: "",
                        )
                    )
                    mutablePageState.setValue(pageState)
                }
            }
        }
    }

    /**
     * 上报设备 token
     */
    fun reportDeviceToken() {
        val json = JsonObject()
        json.addProperty("appUserId", AppData.instance.mobile)
        json.addProperty("deviceToken", SpUtils.getString("umeng_device_token"))
        // The body carries the mobile value from AppData, the stored device token and a fixed
        // report type.
        json.addProperty("reportType", "0")
        val mediaType = "application/json".toMediaTypeOrNull()
        val body = RequestBody.create(mediaType, json.toString())
        // Both callbacks are empty, so a failed report is neither retried nor shown to the user.
        request(
            { HttpRequestManger.apiService.reportDeviceToken(body) }, { }, { }
        )
    }

}
