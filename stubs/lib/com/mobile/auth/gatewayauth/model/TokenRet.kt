// Stand-in for the phone number auth SDK's TokenRet (not on Maven Central): a token result.
package com.mobile.auth.gatewayauth.model

import org.json.JSONObject

class TokenRet(val code: String, val msg: String, val token: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = JSONObject(json).let {
            TokenRet(it.optString("code"), it.optString("msg"), it.optString("token"))
        }
    }
}
