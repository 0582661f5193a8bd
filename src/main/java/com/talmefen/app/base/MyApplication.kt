/*
 * Configures app-wide libraries in onCreate: auto-size, ZXing, push, crash handling, the SDK
 * initializer, optional debug tools and picker styling. The companion's static init registers
 * SmartRefreshLayout's default header and footer creators when the class loads, before any
 * instance exists. onCreate fills the companion's application and context before the calls that
 * use them. The class also supplies CameraX with the Camera2 default config.
 */
package com.talmefen.app.base

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import cn.lanretia.app.R
import com.talmefen.app.base.crash.CustomActivityOnCrash
import com.talmefen.app.push.PushBrand
import com.talmefen.app.push.UmengManager
import com.talmefen.app.utils.AppSettings
import com.talmefen.app.utils.SpUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.QbSdk
import com.vyiot.libzxing.activity.ZXingLibrary
import com.milarix.basemvvm.base.BaseApplication
import debugtool.DebugHelper
import helper.AppInitializer
import me.jessyan.autosize.AutoSizeConfig
import org.jaaksi.pickerview.widget.DefaultCenterDecoration
import org.jaaksi.pickerview.widget.PickerView
import pushconfig.BrandPushConfig
import pushconfig.UmengConfig
import pushconfig.UmengMessage
import sdkinit.SdkInitializer

class MyApplication : BaseApplication(), CameraXConfig.Provider {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        // 忽略系统字体缩放
        AutoSizeConfig.getInstance().isExcludeFontScale = true

        // This is set before the initializers below, since they receive application and
        // initPickerView reads it. Reading either lateinit property before this point throws
        // UninitializedPropertyAccessException.
        application = this
        // context holds the base context, not the Application itself.
        context = baseContext

        AppInitializer.init(application)
        ZXingLibrary.initDisplayOpinion(this@MyApplication)
        initUmeng(this@MyApplication)
        CustomActivityOnCrash.install(application)

        SdkInitializer.getInstance().init(application)

        // 调试工具按开关启用
        initDebugTools()


        initPickerView()
    }

    fun initDebugTools() {
        if (AppSettings.isDebugToolsEnabled()) {
            DebugHelper.init()
        }
    }


    fun initPickerView() {
        // These text sizes are static on PickerView, so they affect every picker created
        // afterwards.
        PickerView.sOutTextSize = 14
        PickerView.sCenterTextSize = 16
        // Context.getColor(int) exists from API 23 (M), so below that the picker keeps its default
        // centre and line colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PickerView.sCenterColor = application.getColor(R.color.app_color)
            DefaultCenterDecoration.sDefaultLineColor = application.getColor(R.color.app_color)
        }
    }
    fun initUmeng(application: Application) {
        // ─────────── 厂商通道配置 ────
        val xiaomi = BrandPushConfig(PushBrand.XIAOMI, "", "", "")
        val vivo = BrandPushConfig(PushBrand.VIVO, "", "", "")
        val oppo = BrandPushConfig(PushBrand.OPPO, "", "", "")
        val huawei = BrandPushConfig(PushBrand.HUAWEI, "", "", "")

// ─────────── U-Push 主配置 ────
        val uConfig = UmengConfig(
            appKey = "YOUR_UMENG_APP_KEY",
            umengPushSecret = "YOUR_UMENG_MESSAGE_SECRET",
            appChannel = "office",
            logEnabled = false
        )

        // The callbacks are set between preInit and init, so they are registered before init
        // starts.
        UmengManager.preInit(application)

// 监听消息
        val mgr = UmengManager.instance
        // Every result, including a failure, is printed to standard output.
        mgr.setTokenCallback { success, info ->
            println("--------push:$success    token:$info")
            // Only a successful registration replaces the stored token.
            if (success) SpUtils.putString("umeng_device_token",info)
        }
        mgr.setMessageListener(UmengMessageLogger())

// 初始化
        UmengManager.init(
            umengConfig = uConfig,
            xiaomi = xiaomi,
            vivo = vivo,
            oppo = oppo,
            huawei = huawei
        )
    }

    class UmengMessageLogger : UmengManager.IUmengMessageListener {
        /**
         * Only the custom field of each message is logged; nothing is displayed or routed.
         */
        override fun dealWithMessage(context: Context, type: String, msg: UmengMessage) {

            // 打印消息内容
            println("--------:dealWithMessage type:$type    msg:${msg.message.custom}")
        }
    }

    fun initX5(){
        //允许非 wifi 下载内核
        QbSdk.setDownloadWithoutWifi(true)
        // Both init callbacks are empty, so completion of X5 init goes unobserved here.
        QbSdk.initX5Environment(this@MyApplication, X5InitCallback())
    }

    class X5InitCallback : QbSdk.PreInitCallback {
        override fun onViewInitFinished(started: Boolean) {

        }

        override fun onCoreInitFinished() {

        }
    }
    override fun getCameraXConfig(): CameraXConfig {
        // CameraX reads this through CameraXConfig.Provider when it initialises without an
        // explicit config.
        return Camera2Config.defaultConfig()
    }

    companion object {
        init {
            // 下拉刷新
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.app_color, R.color.white)
                // The layout's primary colours are set to the app colour and white before the
                // header is returned.
                MaterialHeader(context)
            }
            // Footers are ClassicsFooter instances with a drawable size of 20.
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).setDrawableSize(20f)
            }
        }

        // MyApplication全局的上下文
        lateinit var context: Context
        lateinit var application: MyApplication
    }
}
