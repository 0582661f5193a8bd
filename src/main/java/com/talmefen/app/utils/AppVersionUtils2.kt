package com.talmefen.app.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppVersionUtils2 {

    /** The installed versionCode, compared with the server's version number. */
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
