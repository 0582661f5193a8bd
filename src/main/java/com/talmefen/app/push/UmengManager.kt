package com.talmefen.app.push

import android.app.Application
import android.content.Context
import com.umeng.commonsdk.UMConfigure
import java.util.UUID
import pushconfig.BrandPushConfig
import pushconfig.UmengConfig
import pushconfig.UmengMessage

/**
 * Push registration. Umeng's common SDK is pre-initialised (it sends nothing before consent).
 * The push service and the makers' channels are outside this build: registration answers with a
 * device token made here, kept for the process, and no messages arrive.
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
        private lateinit var application: Application
        private var config: UmengConfig? = null

        fun preInit(application: Application) {
            this.application = application
        }

        fun init(umengConfig: UmengConfig, xiaomi: BrandPushConfig, vivo: BrandPushConfig, oppo: BrandPushConfig, huawei: BrandPushConfig) {
            config = umengConfig
            UMConfigure.setLogEnabled(umengConfig.logEnabled)
            UMConfigure.preInit(application, umengConfig.appKey, umengConfig.appChannel)
        }
    }
}
