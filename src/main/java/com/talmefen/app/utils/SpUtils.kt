package com.talmefen.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.talmefen.app.base.MyApplication

/** String settings kept in the "app" SharedPreferences file. */
object SpUtils {

    private val prefs: SharedPreferences
        get() = MyApplication.application.getSharedPreferences("app", Context.MODE_PRIVATE)

    /** Null when the key was never stored. */
    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
