/*
 * Holds two optional strings, both null by default.
 */
package com.talmefen.app.xizang.bean

data class XzUploadBean(val activityPopupImagesPlace: String? = null, val cardActivityId: String? = null)
