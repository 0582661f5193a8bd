// Stand-in for MagicIndicator's LinePagerIndicator (not on Maven Central).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/** A rounded line at the bottom under the current title, sliding towards the next one while the pager scrolls. */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    /** MODE_EXACTLY: lineWidth wide, centred; otherwise as wide as the title. */
    var mode = 0
    var lineHeight = 0f
    var lineWidth = 0f
    var roundRadius = 0f
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var titles: List<View> = emptyList()
    private var position = 0
    private var offset = 0f

    fun setColors(vararg colors: Int) {
        // Only the first colour is kept; the library's indicator blends the colours of
        // neighbouring pages while scrolling.
        paint.color = colors.first()
        invalidate()
    }

    override fun onPositionDataProvide(titles: List<View>) {
        this.titles = titles
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val current = titles.getOrNull(position) ?: return
        val next = titles.getOrNull(position + 1) ?: current
        // Every mode but MODE_EXACTLY spans the whole title view, whereas the library's
        // wrap-content mode fits only the title's text.
        fun left(v: View) = if (mode == MODE_EXACTLY) (v.left + v.right - lineWidth) / 2 else v.left.toFloat()
        fun right(v: View) = if (mode == MODE_EXACTLY) (v.left + v.right + lineWidth) / 2 else v.right.toFloat()
        rect.left = left(current) + (left(next) - left(current)) * startInterpolator.getInterpolation(offset)
        rect.right = right(current) + (right(next) - right(current)) * endInterpolator.getInterpolation(offset)
        rect.top = height - lineHeight
        rect.bottom = height.toFloat()
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_EXACTLY = 2
    }
}
