package debugtool

import android.os.StrictMode

/** Debug tools: StrictMode logs disk and network work on the main thread, and leaked resources. */
object DebugHelper {
    fun init() {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectLeakedClosableObjects().penaltyLog().build())
    }
}
