package com.talmefen.app.utils

import android.content.Context

object AppVersionUtils {

    /** The installed versionName, "" when unset. */
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
