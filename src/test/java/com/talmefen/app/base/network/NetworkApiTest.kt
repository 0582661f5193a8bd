/*
 * Points NetworkApi and NonUserNetworkApi at a MockWebServer and inspects the recorded requests.
 * The user client must carry the stored token and sign its JSON body. The non-user client must
 * send no token and sign its query. Expected signatures are recomputed with sign() from the nonce
 * and timestamp headers that each request carried.
 */
package com.talmefen.app.base.network

import com.talmefen.app.utils.SpUtils
import app.network.ApiService
import app.network.sign
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkApiTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Queues one reply; the tests here make at most one request.
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","data":{"mobile":"13800000000","token":"t2"}}"""))
        // Setting the token on AppData must also persist it, since the first test reads it back
        // from SpUtils.
        AppData.instance.token = "t1"
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun api(client: NetworkApi) = client.getApi(ApiService::class.java, server.url("/").toString())

    /**
     * Throws a NullPointerException if the request lacked either header.
     */
    private fun expectedSign(request: RecordedRequest, json: JSONObject) =
        sign(json, request.getHeader("nonce")!!, request.getHeader("timestamp")!!)

    @Test
    fun userClientSendsStoredTokenAndSignsJsonBody() = runBlocking {
        assertEquals("t1", SpUtils.getString("token"))
        val body = """{"mobile":"13800000000","code":"123456"}""".toRequestBody("application/json".toMediaTypeOrNull())
        // The reply's token t2 is parsed, while the request checked below must still have carried
        // t1.
        assertEquals("t2", api(NetworkApi.instance).getToken(body).data.token)

        val request = server.takeRequest()
        assertEquals("t1", request.getHeader("token"))
        val signed = JSONObject(request.body.readUtf8())
        assertEquals(expectedSign(request, signed), request.getHeader("sign"))
        // Changing one field must change the signature, which shows the body content is really
        // covered by it.
        assertNotEquals(expectedSign(request, signed.put("code", "654321")), request.getHeader("sign"))
    }

    @Test
    fun nullBodySignsAsAnEmptyOne() {
        assertEquals(sign(JSONObject(), "n", "1"), sign(null, "n", "1"))
    }

    @Test
    fun nonUserClientSendsNoTokenAndSignsQuery() = runBlocking {
        api(NonUserNetworkApi.instance).sendVerificationCode("13800000000")

        val request = server.takeRequest()
        // The non-user client must send no token header, and its sign covers the mobile query
        // parameter laid out as a JSON object.
        assertNull(request.getHeader("token"))
        assertEquals(expectedSign(request, JSONObject().put("mobile", "13800000000")), request.getHeader("sign"))
    }
}
