/*
 * Builds Retrofit services on one OkHttp client per NetworkApi object. Its interceptor adds a
 * fresh nonce, the current time in milliseconds and a signature over the request's parameters to
 * every call. It also adds the token header when one is stored. The three singletons differ only
 * in settings: 15-second timeouts with token, 120 seconds, or no token.
 */
package com.talmefen.app.base.network

import app.network.generateRandomString
import app.network.sign
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Retrofit clients. Every request is signed (headers nonce, timestamp, sign); the user's token goes in header "token". */
open class NetworkApi protected constructor(timeoutSeconds: Long = 15, withToken: Boolean = true) {
    private val client = OkHttpClient.Builder()
        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .addInterceptor(Interceptor { chain ->
            val request = chain.request()
            // Nonce and timestamp are made anew for each request and passed to sign with the
            // parameters, so no two calls share a signature input.
            val nonce = generateRandomString()
            val timestamp = System.currentTimeMillis().toString()
            val builder = request.newBuilder()
                .header("nonce", nonce)
                .header("timestamp", timestamp)
                .header("sign", sign(signedJson(request), nonce, timestamp))
            // Read from AppData on each request, so a login or logout takes effect without
            // rebuilding the client.
            val token = if (withToken) AppData.instance.token else ""
            if (token.isNotEmpty()) builder.header("token", token)
            chain.proceed(builder.build())
        })
        .build()

    /**
     * Each call builds a new Retrofit for baseUrl, but all of them share this object's client and
     * interceptor.
     */
    fun <T> getApi(service: Class<T>, baseUrl: String): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    companion object {
        val instance by lazy { NetworkApi() }

        /** A JSON body is signed as it is; any other request by its query parameters. */
        private fun signedJson(request: Request): JSONObject {
            val body = request.body
            // Only bodies whose media subtype is json are read. A form or multipart body falls
            // through to the query parameters, so its fields aren't part of the signature.
            if (body != null && body.contentType()?.subtype == "json") {
                val buffer = Buffer()
                body.writeTo(buffer)
                return JSONObject(buffer.readUtf8())
            }
            val json = JSONObject()
            val url = request.url
            // Example: ?a=1&b=2 gives {"a":"1","b":"2"}. A repeated name keeps its last value
            // because put overwrites.
            for (i in 0 until url.querySize) json.put(url.queryParameterName(i), url.queryParameterValue(i))
            return json
        }
    }
}

/**
 * The private constructor leaves instance as the only object; its timeout is 120 seconds and the
 * token is still sent.
 */
class LongTimeNetworkApi private constructor() : NetworkApi(timeoutSeconds = 120) {
    companion object {
        val instance by lazy { LongTimeNetworkApi() }
    }
}

/**
 * The private constructor leaves instance as the only object; it keeps the 15-second timeout and
 * never adds the token header.
 */
class NonUserNetworkApi private constructor() : NetworkApi(withToken = false) {
    companion object {
        val instance by lazy { NonUserNetworkApi() }
    }
}
