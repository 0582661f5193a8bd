/*
 * Classifies a MIME type by its prefix; null gives false.
 */
package com.talmefen.app.utils

object MimeTypeUtils {

    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true

    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true
}
