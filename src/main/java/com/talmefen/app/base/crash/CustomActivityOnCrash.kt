package com.talmefen.app.base.crash

import android.app.Application
import android.util.Log

/** Logs an uncaught exception, then leaves it to the previous handler. */
object CustomActivityOnCrash {
    private class CrashHandler(val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            Log.e("CustomActivityOnCrash", "uncaught exception in ${thread.name}", throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }

    /** Installs once; a second call keeps the handler already there. */
    fun install(application: Application) {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current !is CrashHandler) Thread.setDefaultUncaughtExceptionHandler(CrashHandler(current))
    }
}
