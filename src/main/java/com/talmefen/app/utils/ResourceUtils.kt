package com.talmefen.app.utils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.milarix.basemvvm.base.Ktx

/** Resources of the application context. */
object ResourceUtils {

    fun getString(id: Int): String = Ktx.app.getString(id)

    fun getColor(id: Int): Int = ContextCompat.getColor(Ktx.app, id)

    fun getDrawable(id: Int): Drawable = ContextCompat.getDrawable(Ktx.app, id)!!
}
