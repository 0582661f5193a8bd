/*
 * setIndicatorSelected stores the index and redraws, and subclasses may set count. A selected
 * index outside 0 until count leaves every dot narrow and grey.
 */
package com.talmefen.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of dots, the selected one wider and coloured. Two dots: the home pager's pages. */
open class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    protected var count = 2
    private var selected = 0
    private val dot = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setIndicatorSelected(position: Int) {
        selected = position
        invalidate()
    }

    /**
     * The width is count * 2 + 1 dot sizes: with count 2 and 6 dp dots it is 30 dp; the selected
     * dot spans 0 to 12 and the other 18 to 24, leaving one dot of trailing space.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(((count * 2 + 1) * dot).toInt(), widthMeasureSpec),
            resolveSize(dot.toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val top = (height - dot) / 2
        var left = (width - (count * 2 + 1) * dot) / 2
        for (i in 0 until count) {
            val w = if (i == selected) dot * 2 else dot
            paint.color = if (i == selected) Color.parseColor("#2D7BFF") else Color.parseColor("#D8D8D8")
            canvas.drawRoundRect(left, top, left + w, top + dot, dot / 2, dot / 2, paint)
            left += w + dot
        }
    }
}
