package com.talmefen.app.utils

import android.content.pm.ApplicationInfo
import com.milarix.basemvvm.base.Ktx

object AppSettings {

    private const val PRIVACY = "privacy_agreed"

    fun isPrivacyAgreed(): Boolean = SpUtils.getString(PRIVACY).toBoolean()

    fun setPrivacyAgreed(agreed: Boolean) = SpUtils.putString(PRIVACY, agreed.toString())

    /** Debug tools run in debuggable builds only. */
    fun isDebugToolsEnabled(): Boolean =
        Ktx.app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
