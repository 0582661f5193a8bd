/*
 * Writes debug messages to Logcat under the fixed tag "LogUtils".
 */
package logging

import android.util.Log

object LogUtils {
    fun log(msg: String) {
        Log.d("LogUtils", msg)
    }
}
