// Stand-in for the phone number auth SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth; not
// on Maven Central). One-key sign-in is a carrier service: this stand-in has no carrier, so every
// token request fails through the listener and the app falls back to SMS sign-in.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class PhoneNumberAuthHelper private constructor(private val listener: TokenResultListener) {
    val reporter = Reporter()

    fun setAuthSDKInfo(info: String) {}

    fun setAuthUIConfig(config: AuthUIConfig) {}

    /** Answers, on the main thread, with a failure code. */
    fun getLoginToken(context: Context, timeout: Int) {
        val result = JSONObject().put("code", CODE_GET_TOKEN_FAIL).put("msg", "one-key sign-in is unavailable")
        Handler(Looper.getMainLooper()).post { listener.onTokenFailed(result.toString()) }
    }

    fun quitLoginPage() {}

    fun hideLoginLoading() {}

    fun removeAuthRegisterViewConfig() {}

    fun removeAuthRegisterXmlConfig() {}

    fun clearPreInfo() {}

    class Reporter {
        fun setLoggerEnable(enable: Boolean) {}
    }

    companion object {
        const val CODE_GET_TOKEN_FAIL = "600011"

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener) = PhoneNumberAuthHelper(listener)
    }
}

interface TokenResultListener {
    fun onTokenSuccess(s: String)
    fun onTokenFailed(s: String)
}
