/*
 * Chooses a usable API host by probing candidate domains over HTTPS, and remembers the winner in
 * memory and through SpUtils under the key domain. checkDomain runs the blocking resolveDomain on
 * a new thread and then posts to the main looper, where getCurrentDomain turns the chosen host
 * into the base URL passed to the callback. currentDomain is the shared state: resolveDomain
 * writes it, and getCurrentDomain reads it, falling back to MIXED_DOMAINS while it is empty.
 */
package com.talmefen.app.common

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import network.NetworkUtils

import com.talmefen.app.base.MyApplication
import com.talmefen.app.utils.SpUtils

import okhttp3.OkHttpClient
import okhttp3.Request

import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread

/** 域名检查工具类 */
object DomainChecker {

    private var currentDomain = ""

    // 0. 混合域名
    const val MIXED_DOMAINS = "api-primary.example"
    private const val DOMAIN = "domain"
    /**
     * Order matters: after the stored or default domain fails, the others are tried in this list
     * order and the first usable one wins.
     */
    private val candidateDomains: List<String> = listOf(MIXED_DOMAINS, "api-backup1.example","api-backup2.example")

    // OkHttp 客户端，设置超时时间
    private val httpClient = OkHttpClient().newBuilder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(2, TimeUnit.SECONDS)
        .writeTimeout(2, TimeUnit.SECONDS)
        .build()

    // 使用主线程的 Handler 和 Looper 来切换回主线程
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 查询当前连接的域名，不需要切换线程，子线程调用
     * 此方法直接阻塞并执行域名检测逻辑，类似于断网检测。
     * @return 返回检查结果类型 [DomainCheckType]
     */
    fun resolveDomain(): DomainCheckType {
        // Must not run on the main thread, because the probes make blocking OkHttp calls. Only the
        // no-connection branch clears currentDomain; the unreachable and no-usable-domain outcomes
        // leave the previous value in place.
        return if (!NetworkUtils.isConnected(MyApplication.context)) {
            // 网络未连接，直接返回结果
            currentDomain = ""
            DomainCheckType.NET_UN_CONNECTION
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !NetworkUtils.isReachable("www.baidu.com")) {
            // 网络不可达
            DomainCheckType.NET_UN_REACHABLE
        } else {
            // 获取默认的域名
            var domain = candidateDomains[0]

            // 获取sp中存储的域名
            val spDomain = SpUtils.getString(DOMAIN)
            // A previously persisted domain is probed first; otherwise the first candidate is
            // probed.
            if (!TextUtils.isEmpty(spDomain)) {
                domain = spDomain!!
            }

            // 1-检测当前域名是否可用
            val isMainDomainUsable = isDomainUsable(domain)

            if (isMainDomainUsable) {
                currentDomain = domain
                // This also persists the default domain when nothing was stored yet, because an
                // empty or null stored value differs from it.
                if (domain != spDomain) {
                    SpUtils.putString(DOMAIN, domain)
                }
                DomainCheckType.NET_USABLE_DOMAIN
            } else {
                // 2-检测候选域名中的其他可用域名
                for (altDomain in candidateDomains) {
                    // Example: if the stored domain is api-backup1.example and it fails,
                    // api-primary.example is probed next and then api-backup2.example. The domain
                    // that already failed is skipped.
                    if (altDomain != domain && isDomainUsable(altDomain)) {
                        currentDomain = altDomain
                        SpUtils.putString(DOMAIN, altDomain)
                        return DomainCheckType.NET_USABLE_DOMAIN
                    }
                }

                // 3-没有可用域名
                DomainCheckType.NET_UN_USABLE_DOMAIN
            }
        }
    }

    fun getCurrentDomain(): String {
        return if (TextUtils.isEmpty(currentDomain)) MIXED_DOMAINS else currentDomain
    }

    /**
     * 域名检测方法
     * @param callback 结果回调，接收 [DomainCheckType] 和最终的 URL
     */
    fun checkDomain(callback: (DomainCheckType, String) -> Unit) {
        // Each call starts its own thread, so concurrent calls probe in parallel and all of them
        // write currentDomain.
        thread {
            postDomainResult(callback)
        }
    }

    /**
     * 执行结果回调
     *
     * 在子线程获取到结果后，通过 Handler 切换回主线程来执行回调。
     * 该方法根据网络环境进行相应的处理，并调用外部的 `mainThreadCallback` 回调来通知执行结果。
     * 在回调中，会传递当前获取到的域名类型以及最终的 URL。
     *
     * @param mainThreadCallback 主线程回调，接收域名类型和最终的 URL，回调类型为 `(DomainCheckType, String) -> Unit`
     */
    private fun postDomainResult(mainThreadCallback: (DomainCheckType, String) -> Unit) {
        val domainCheckType = resolveDomain()
        // 切换回主线程
        mainHandler.post {
            invokeCallbackWithDomain(mainThreadCallback, domainCheckType)
        }
    }

    /**
     * 调用 [postDomainResult] URL 回调
     *
     * @param mainThreadCallback 主线程回调，接收域名类型和最终的 URL，回调类型为 `(DomainCheckType, String) -> Unit`
     */
    private fun invokeCallbackWithDomain(
        mainThreadCallback: (DomainCheckType, String) -> Unit,
        domainCheckType: DomainCheckType
    ) {
        val url = "https://" + getCurrentDomain() + "/"
        mainThreadCallback.invoke(domainCheckType,url)
    }


    /**
     * 检查当前域名是否可用
     * @param domain 域名
     */
    private fun isDomainUsable(domain: String): Boolean {
        // 使用测试接口地址判断域名是否可用
        val url = "https://${domain}/appConfig/test/info"

        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        try {
            // Only HTTP 200 counts as usable, and use closes the response. Timeouts and connection
            // or DNS failures end in the catch and count as unusable.
            return httpClient.newCall(request).execute().use { it.code == 200 }
        } catch (e: Exception) {

            e.printStackTrace()

            return false
        }

    }

}
