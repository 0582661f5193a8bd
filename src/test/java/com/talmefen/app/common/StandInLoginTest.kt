package com.talmefen.app.common

import android.os.Looper
import app.network.ApiConfig
import com.milarix.basemvvm.network.ApiResult
import com.talmefen.app.base.network.AppData
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.splash.source.TokenRepository
import com.talmefen.app.utils.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ServerStandIn

/** The app reaches the server stand-in through settings only: the stored domain, hosts and trust store. */
@RunWith(RobolectricTestRunner::class)
class StandInLoginTest {
    private val server = ServerStandIn.shared

    @Test
    fun domainCheckSettlesOnStandInAndSmsLoginTokenIsCarried() = runBlocking {
        SpUtils.putString("domain", server.domain)
        var result: Pair<DomainCheckType, String>? = null
        DomainChecker.checkDomain { type, url -> result = type to url }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(DomainCheckType.NET_USABLE_DOMAIN to "https://${server.domain}/", result)
        ApiConfig.baseUrl = result!!.second

        val phone = "13800000001"
        assertEquals("200", HttpRequestManger.nonUserApiService.sendVerificationCode(phone).code)
        val login = TokenRepository().getToken(phone, server.lastSmsCode(phone)!!)
        val token = (login as ApiResult.Success).data.token!!
        AppData.instance.token = token

        assertTrue(TokenRepository().refreshToken() is ApiResult.Success)
        assertEquals("401", HttpRequestManger.nonUserApiService.refreshToken().code)
    }
}
