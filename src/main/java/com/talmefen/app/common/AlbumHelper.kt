package com.talmefen.app.common

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment

object AlbumHelper {

    /** Rescans the pictures folder so a newly saved image shows in the gallery. */
    fun refreshGallery(context: Context) {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        MediaScannerConnection.scanFile(context, arrayOf(dir.absolutePath), null, null)
    }
}
