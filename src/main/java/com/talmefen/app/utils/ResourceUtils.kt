/*
 * Looks up strings, colours and drawables through the application context, so callers need no
 * Context of their own.
 */
package com.talmefen.app.utils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.talmefen.app.base.MyApplication

/** Resources of the application context. */
object ResourceUtils {

    fun getString(id: Int): String = MyApplication.application.getString(id)

    fun getColor(id: Int): Int = ContextCompat.getColor(MyApplication.application, id)

    /**
     * Throws when the id resolves to no drawable, because of the !!.
     */
    fun getDrawable(id: Int): Drawable = ContextCompat.getDrawable(MyApplication.application, id)!!
}
