package com.talmefen.app.utils

import android.annotation.SuppressLint
import android.view.View

object ViewUtils {

    /** Pads the view's top by the status bar height, so a placeholder view covers the bar. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun adjustStatusBarPadding(view: View) {
        val res = view.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) res.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, height, view.paddingRight, view.paddingBottom)
    }
}
