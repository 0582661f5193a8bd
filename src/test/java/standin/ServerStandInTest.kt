package standin

import com.alibaba.fastjson.JSON
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** Plain OkHttp over HTTPS to the fixed host names: the hosts file and trust store settings at work. */
class ServerStandInTest {

    private val server = ServerStandIn().start()

    // signs as the app's network layer does: the JSON body, else the query parameters
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val r = chain.request()
        val url = r.url
        val json = if (r.body?.contentType()?.subtype == "json") Buffer().also { r.body!!.writeTo(it) }.readUtf8()
        else JSON.toJSONString(url.queryParameterNames.associateWith { url.queryParameterValues(it).last() })
        val ts = System.currentTimeMillis().toString()
        chain.proceed(r.newBuilder().header("nonce", "abcdef").header("timestamp", ts)
            .header("sign", ServerStandIn.sign(json, "abcdef", ts)).build())
    }.build()

    @After
    fun stop() = server.stop()

    private fun call(path: String, token: String? = null, json: String? = null, host: String = "api.app.example"): JsonObject {
        val req = Request.Builder().url("https://$host:${server.port}/$path")
        json?.let { req.post(it.toRequestBody("application/json".toMediaType())) }
        token?.let { req.header("token", it) }
        client.newCall(req.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Test
    fun smsLoginTokenAndPayStatus() {
        val phone = "13800000001"
        val iccid = "89860000000000000001"
        server.addCard(phone, iccid)
        // the domain probe DomainChecker makes
        client.newCall(Request.Builder().url("https://${server.domain}/appConfig/test/info").build()).execute()
            .use { assertEquals(200, it.code) }

        assertEquals("200", call("login/sendVerificationCode?mobile=$phone", json = "{}")["code"].asString)
        val code = server.lastSmsCode(phone)!!
        assertNotEquals("200", call("login/getToken", json = """{"mobile":"$phone","code":"x$code"}""")["code"].asString)
        val token = call("login/getToken", json = """{"mobile":"$phone","code":"$code"}""")["data"].asJsonObject["token"].asString

        val cards = call("card/V3/card/list", token, "{}")
        assertEquals("200", cards["code"].asString)
        assertEquals(iccid, cards["data"].asJsonArray[0].asJsonObject["iccid"].asString)
        assertEquals("401", call("card/V3/card/list", json = "{}")["code"].asString)
        assertEquals("401", call("card/V3/card/list", "bad", "{}")["code"].asString)
        OkHttpClient().newCall(Request.Builder().url("https://${server.domain}/card/V3/card/list").header("token", token)
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute()
            .use { assertEquals("403", JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString) }

        val body = """{"effectType":"1","payType":"1","iccid":"$iccid","packageId":"p1","alipay":true,"orderSource":"x"}"""
        val orderNo = call("orderPay/orderPackage", token, body)["data"].asJsonObject["orderNo"].asString
        fun status() = call("orderQuery/queryOrderPayStatus?orderNo=$orderNo", token)["data"].asJsonObject["statusCode"].asInt
        assertEquals(1, status())
        val again = call("orderPay/orderPackage", token, body)
        assertEquals("214", again["code"].asString)
        assertEquals(orderNo, again["msg"].asString.split("|")[0])
        assertEquals(1, status())
        server.markPaid(orderNo)
        assertEquals(2, status())
        val msg = call("card/mobile/queryCardMsg?iccid=$iccid", token)["data"].asJsonObject
        assertEquals(10240, msg["flowLeave"].asInt)

        // balance payment pays at once when the balance suffices
        val addOn = body.replace("\"p1\"", "\"p3\"").replace("\"payType\":\"1\"", "\"payType\":\"3\"")
        assertEquals("500", call("orderPay/orderPackage", token, addOn)["code"].asString)
        server.account(phone).balance = java.math.BigDecimal("10")
        assertEquals(2, call("orderPay/orderPackage", token, addOn)["data"].asJsonObject["payStatus"].asInt)
        assertEquals("5.00", call("user/account/query?mobile=$phone", token)["data"].asJsonObject["balance"].asString)
    }
}
