package com.talmefen.app

import app.network.ApiConfig
import result.ApiResult
import com.talmefen.app.base.network.AppData
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.splash.source.TokenRepository
import com.talmefen.app.utils.AppSettings
import com.talmefen.app.utils.SpUtils
import com.talmefen.app.utils.StringUtils
import kotlinx.coroutines.runBlocking
import standin.ServerStandIn

/** Test helper: the app pointed at the shared server stand-in by its settings, and a logged-in user. */
object StandIn {
    private var phones = 13900000000L

    /** The stand-in, with the stored domain the splash's domain check reads and the base URL it sets. */
    fun server(): ServerStandIn = ServerStandIn.shared.also {
        SpUtils.putString("domain", it.domain)
        ApiConfig.baseUrl = "https://${it.domain}/"
    }

    /** A new user who agreed to the terms and logged in by SMS code: token and mobile stored. */
    fun login(phone: String = (phones++).toString()): String = runBlocking {
        val server = server()
        AppSettings.setPrivacyAgreed(true)
        HttpRequestManger.nonUserApiService.sendVerificationCode(phone)
        val token = (TokenRepository().getToken(phone, server.lastSmsCode(phone)!!) as ApiResult.Success).data.token!!
        AppData.instance.token = token
        AppData.instance.mobile = phone
        phone
    }

    /** Clears the click throttle's last click: it is static, and the test clock starts over with each test. */
    fun resetClickThrottle() =
        StringUtils::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, 0L)
}
