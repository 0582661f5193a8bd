/*
 * Converts whole dp or sp values to pixels with the system display metrics, truncating the float
 * result, so 1.5 px becomes 1.
 */
package com.talmefen.app.utils

import android.content.res.Resources
import android.util.TypedValue

object DimenUtils {

    fun dp2px(dp: Int): Int = px(TypedValue.COMPLEX_UNIT_DIP, dp)

    fun sp2px(sp: Int): Int = px(TypedValue.COMPLEX_UNIT_SP, sp)

    private fun px(unit: Int, value: Int): Int =
        TypedValue.applyDimension(unit, value.toFloat(), Resources.getSystem().displayMetrics).toInt()
}
