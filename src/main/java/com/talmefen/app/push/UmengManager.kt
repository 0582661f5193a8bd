package com.talmefen.app.push

import android.app.Application
import android.content.Context
import java.util.UUID
import pushconfig.BrandPushConfig
import pushconfig.UmengConfig
import pushconfig.UmengMessage

/**
 * Push registration. The push service and the makers' channels are outside this build (Umeng's
 * SDK classes do not pass the JVM's verifier): registration answers with a device token made
 * here, kept for the process, and no messages arrive.
 */
class UmengManager private constructor() {
    private var tokenCallback: (success: Boolean, token: String) -> Unit = { _, _ -> }
    private var messageListener: IUmengMessageListener? = null
    private val deviceToken by lazy { UUID.randomUUID().toString().replace("-", "") }

    fun setTokenCallback(callback: (success: Boolean, token: String) -> Unit) {
        tokenCallback = callback
    }

    fun setMessageListener(listener: IUmengMessageListener) {
        messageListener = listener
    }

    /** Registers for pushes once the user has agreed to the privacy terms. */
    fun init() {
        checkNotNull(config) { "UmengManager.init(config...) must come first" }
        tokenCallback(true, deviceToken)
    }

    interface IUmengMessageListener {
        fun dealWithMessage(context: Context, type: String, msg: UmengMessage)
    }

    companion object {
        val instance by lazy { UmengManager() }
        private var config: UmengConfig? = null

        /** Without the push SDK there is nothing to prepare before consent. */
        fun preInit(application: Application) {}

        fun init(umengConfig: UmengConfig, xiaomi: BrandPushConfig, vivo: BrandPushConfig, oppo: BrandPushConfig, huawei: BrandPushConfig) {
            config = umengConfig
        }
    }
}
