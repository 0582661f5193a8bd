// Stand-in for MagicIndicator's ClipPagerTitleView (not on Maven Central).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A title in textColor, in clipColor while selected. */
class ClipPagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    // TextView already has setTextColor(int), so this setter gets another JVM name.
    var textColor = 0
        @JvmName("setNormalColor") set(value) {
            field = value
            if (!isSelected) setTextColor(value)
        }
    var clipColor = 0
        set(value) {
            field = value
            if (isSelected) setTextColor(value)
        }

    init {
        gravity = Gravity.CENTER
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        isSelected = true
        setTextColor(clipColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isSelected = false
        setTextColor(textColor)
    }
}
