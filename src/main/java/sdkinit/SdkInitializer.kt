package sdkinit

import android.app.Application
import com.tencent.smtt.export.external.TbsCoreSettings
import com.tencent.smtt.sdk.QbSdk

/** Settings the SDKs need before they start (X5 starts later, in MyApplication.initX5). */
class SdkInitializer private constructor() {
    fun init(application: Application) {
        // X5 loads its core with the faster class loader, in its dex-loader service.
        QbSdk.initTbsSettings(
            mapOf<String, Any>(
                TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER to true,
                TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE to true
            )
        )
    }

    companion object {
        private val instance = SdkInitializer()

        fun getInstance() = instance
    }
}
