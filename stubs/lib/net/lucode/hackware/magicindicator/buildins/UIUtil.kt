// Stand-in for MagicIndicator's UIUtil (not on Maven Central).
package net.lucode.hackware.magicindicator.buildins

import android.content.Context

object UIUtil {
    fun dip2px(context: Context, dpValue: Double): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5).toInt()
}
