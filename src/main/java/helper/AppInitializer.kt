package helper

import android.app.Application
import android.os.Build
import android.webkit.WebView

/** Process-wide setup that must come before any screen. */
object AppInitializer {
    fun init(application: Application) {
        // WebView needs its own data directory in each process (API 28+), else a second process
        // that opens one crashes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val process = Application.getProcessName()
            if (process != null && process != application.packageName) WebView.setDataDirectorySuffix(process)
        }
    }
}
