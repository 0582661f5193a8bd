/*
 * Backs a login screen with data-bound fields for phone number, verification code and countdown,
 * plus two observable state streams for one-key login and code login. Each login call first
 * publishes LOADING, then launches a coroutine on viewModelScope that asks TokenRepository for a
 * token and maps the ApiResult to a SUCCESS, EMPTY or ERROR LoginUiState. On success the token and
 * mobile are written into the shared AppData instance before SUCCESS is published, so observers
 * reacting to it can already read them. Sending a verification code goes through the base request
 * helper and reports the outcome through codeSent.
 */
package com.talmefen.app.login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talmefen.app.base.MyApplication
import com.talmefen.app.base.network.AppData
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.splash.source.TokenRepository
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.callback.databind.BooleanObservableField
import com.milarix.basemvvm.callback.databind.StringObservableField
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import com.milarix.basemvvm.ext.request
import errorinfo.ErrorInfo
import kotlinx.coroutines.launch
import result.ApiResult
import toast.ToastHelper

class LoginViewModel : BaseViewModel() {

    private val repository =
        TokenRepository()

    val phone = StringObservableField()                 // 手机号
    val codeSent = MutableLiveData<Boolean>()
    val verificationCode = StringObservableField()         // 验证码
    val countdown = BooleanObservableField(false)
    val countdownString = StringObservableField()             // 倒计时文本


    private val mutableOnekeyState =
        MutableUnStickyLiveData(LoginUiState())

    /**
     * Read-only view of mutableOnekeyState, so only this class can publish one-key login states.
     */
    val onekeyState: UnStickyLiveData<LoginUiState>
        get() = mutableOnekeyState


    fun fetchOnekeyToken(accessToken: String) {
        mutableOnekeyState.value = LoginUiState(PageState.LOADING)
        viewModelScope.launch {
            when (val response = repository.getOnekeyToken(accessToken)) {
                is ApiResult.Success -> {
                    val data = response.data
                    // A successful response with null data is reported as EMPTY rather than
                    // SUCCESS.
                    if (data == null) {
                        mutableOnekeyState.value = LoginUiState(PageState.EMPTY)
                    } else {
                        // Each field is stored only when non-null, so a missing mobile or token
                        // leaves the value AppData already held.
                        data.mobile?.let { AppData.instance.mobile = it }
                        data.token?.let { AppData.instance.token = it }

                        mutableOnekeyState.value =
                            LoginUiState(PageState.SUCCESS, data)
                    }
                }

                is ApiResult.Error -> {

                    mutableOnekeyState.value = LoginUiState(
                        PageState.ERROR.also {
                            // The error carries the response code and the exception message, with
                            // an empty string when the message is null.
                            it.setErrorInfo(ErrorInfo(
                                response.code, response.exception.message ?: ""
                            ))
                        })
                }
            }

        }
    }

    private val mutableLoginState =
        MutableUnStickyLiveData(LoginUiState())

    val loginState: UnStickyLiveData<LoginUiState>
        get() = mutableLoginState


    fun loginWithCode(phone: String, code: String) {
        // If either argument is empty, nothing is posted, not even an error, so observers get no
        // state from this call.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            mutableLoginState.value = LoginUiState(PageState.LOADING)
            viewModelScope.launch {
                when (val response = repository.getToken(phone, code)) {
                    is ApiResult.Success -> {
                        // TextUtils.isEmpty treats null and "" alike, so both become EMPTY and the
                        // !! below only runs on a non-empty token.
                        if (TextUtils.isEmpty(response.data.token)) {
                            mutableLoginState.value = LoginUiState(PageState.EMPTY)
                        } else {
                            AppData.instance.token = response.data.token!!

                            // Unlike one-key login, the stored mobile is the number passed in, not
                            // one taken from the response.
                            AppData.instance.mobile = phone

                            mutableLoginState.value = LoginUiState(
                                PageState.SUCCESS, response.data
                            )
                        }
                    }

                    is ApiResult.Error -> {

                        mutableLoginState.value = LoginUiState(
                            PageState.ERROR.also {
                                it.setErrorInfo(ErrorInfo(
                                    response.code, response.exception.message ?: ""
                                ))
                            })
                    }
                }

            }
        }
    }

    /**
     * 发送验证码
     */
    fun sendVerificationCode(phoneNumber: String) {
        // The first lambda makes the call, the second runs on success and the third on failure,
        // where codeSent becomes false and the error message is shown as a toast.
        request(
            { HttpRequestManger.apiService.sendVerificationCode(phoneNumber) },
            {
                codeSent.postValue(true)
            },
            {
                codeSent.postValue(false)
                ToastHelper(MyApplication.context, it.errorMsg).show()
            },
        )
    }

}
