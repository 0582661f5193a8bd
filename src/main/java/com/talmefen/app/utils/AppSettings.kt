/*
 * Keeps the privacy-consent flag as a string through SpUtils, and tells whether the running build
 * is debuggable.
 */
package com.talmefen.app.utils

import android.content.pm.ApplicationInfo
import com.talmefen.app.base.MyApplication

object AppSettings {

    private const val PRIVACY = "privacy_agreed"

    /**
     * A never-stored key gives null, and null.toBoolean() is false, so consent counts as not
     * given.
     */
    fun isPrivacyAgreed(): Boolean = SpUtils.getString(PRIVACY).toBoolean()

    fun setPrivacyAgreed(agreed: Boolean) = SpUtils.putString(PRIVACY, agreed.toString())

    /** Debug tools run in debuggable builds only. */
    fun isDebugToolsEnabled(): Boolean =
        MyApplication.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
