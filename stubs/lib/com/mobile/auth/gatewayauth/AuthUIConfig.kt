// Stand-in for the phone number auth SDK's AuthUIConfig (not on Maven Central). The stand-in shows
// no sign-in page, so the settings are taken and dropped.
package com.mobile.auth.gatewayauth

import android.graphics.drawable.Drawable

class AuthUIConfig private constructor() {
    class Builder {
        fun setAppPrivacyOne(name: String, url: String) = this
        fun setAppPrivacyTwo(name: String, url: String) = this
        fun setAppPrivacyColor(baseColor: Int, color: Int) = this
        fun setNavColor(color: Int) = this
        fun setNavText(text: String) = this
        fun setNavReturnHidden(hidden: Boolean) = this
        fun setLogoImgDrawable(drawable: Drawable?) = this
        fun setLogoWidth(width: Int) = this
        fun setLogoHeight(height: Int) = this
        fun setSloganText(text: String) = this
        fun setSloganTextColor(color: Int) = this
        fun setSloganTextSizeDp(size: Int) = this
        fun create() = AuthUIConfig()
    }
}
