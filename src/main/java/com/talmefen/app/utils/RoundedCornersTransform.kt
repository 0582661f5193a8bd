/*
 * Converts the dp radius to pixels once and hands each bitmap to Glide's roundedCorners. The cache
 * key, equality and hash depend only on that pixel radius, so instances with the same pixel radius
 * share cached results.
 */
package com.talmefen.app.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds every corner by [radiusDp] dp. */
class RoundedCornersTransform(context: Context?, radiusDp: Float) : BitmapTransformation() {

    /**
     * Without a context the system density is used; for example 8 dp at density 3 gives 24 px, and
     * fractions are truncated.
     */
    private val radiusPx = (radiusDp * (context?.resources ?: Resources.getSystem()).displayMetrics.density).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radiusPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RoundedCornersTransform$radiusPx".toByteArray())
    }

    override fun equals(other: Any?) = other is RoundedCornersTransform && other.radiusPx == radiusPx

    override fun hashCode() = radiusPx
}
