package com.talmefen.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.milarix.basemvvm.base.Ktx

/** String settings kept in the "app" SharedPreferences file. */
object SpUtils {

    private val prefs: SharedPreferences
        get() = Ktx.app.getSharedPreferences("app", Context.MODE_PRIVATE)

    /** Null when the key was never stored. */
    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
