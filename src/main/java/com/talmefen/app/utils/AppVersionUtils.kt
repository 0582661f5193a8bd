package com.talmefen.app.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppVersionUtils {

    /** The installed versionName, "" when unset. */
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The installed versionCode, compared with the server's version number. */
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
