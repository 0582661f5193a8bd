package com.talmefen.app.pay

import com.talmefen.app.data.repository.request.HttpRequestManger

object PayConfig {
    /** The pay ways the server offers for [type] ("1" orders, "0" the default set); none when the call fails. */
    suspend fun getPayWays(type: String = "1"): List<PayWayShow> = runCatching {
        HttpRequestManger.apiService.getPayConfig(type).takeIf { it.isSuccess() }!!.data
            .mapNotNull { way -> PayWayShow.values().firstOrNull { it.type == way.type } }
    }.getOrDefault(emptyList())
}
