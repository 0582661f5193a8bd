package com.talmefen.app.data.repository.request

import app.network.ApiConfig
import app.network.ApiService
import com.talmefen.app.base.network.LongTimeNetworkApi
import com.talmefen.app.base.network.NetworkApi
import com.talmefen.app.base.network.NonUserNetworkApi

/** The ApiService clients, each built on first use with ApiConfig.baseUrl as it is then. */
object HttpRequestManger {
    val apiService: ApiService by lazy {
        NetworkApi.instance.getApi(ApiService::class.java, ApiConfig.baseUrl)
    }

    /** Long timeouts, for uploads. */
    val longTimeApiService: ApiService by lazy {
        LongTimeNetworkApi.instance.getApi(ApiService::class.java, ApiConfig.baseUrl)
    }

    /** Sends no user token: the calls made before login. */
    val nonUserApiService: ApiService by lazy {
        NonUserNetworkApi.instance.getApi(ApiService::class.java, ApiConfig.baseUrl)
    }
}
