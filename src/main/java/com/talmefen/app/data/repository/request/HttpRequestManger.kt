package com.talmefen.app.data.repository.request

import app.network.ApiConfig
import app.network.ApiService
import com.talmefen.app.base.network.LongTimeNetworkApi
import com.talmefen.app.base.network.NetworkApi
import com.talmefen.app.base.network.NonUserNetworkApi

class HttpRequestManger {
    companion object{

        /**
         * Single shared instance, built on the first read of value; SYNCHRONIZED means concurrent
         * first reads create it only once.
         */
        val instance: Lazy<HttpRequestManger> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HttpRequestManger() }
        fun getApiService(): ApiService {
            return apiService.value
        }

        /**
         * Created on the first getApiService call, using ApiConfig.baseUrl as it is at that
         * moment.
         */
        private val apiService = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi.instance.getApi(ApiService::class.java, ApiConfig.baseUrl)
        }

        fun getLongTimeApiService(): ApiService {
            return longTimeApiService.value
        }

        /**
         * Same interface and base URL as apiService, but obtained through LongTimeNetworkApi.
         */
        private val longTimeApiService = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LongTimeNetworkApi.instance.getApi(ApiService::class.java, ApiConfig.baseUrl)
        }

        private val nonApiService = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NonUserNetworkApi.instance.getApi(ApiService::class.java, ApiConfig.baseUrl)
        }

    }
}
