/*
 * Each setter stores its value and redraws. onDraw paints a grey pill across the whole view, then
 * a second pill from the left edge to the filled width, shaded by a gradient that spans only that
 * filled part.
 */
package com.talmefen.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/** A rounded bar filled to progress / total with a start-to-end colour gradient. Total defaults to 100. */
class StraightLineProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var total = 100f
    private var progress = 0f
    private var startColor = Color.parseColor("#4FACFE")
    private var endColor = Color.parseColor("#00F2FE")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setStartEndColor(start: Int, end: Int) {
        startColor = start
        endColor = end
        invalidate()
    }

    fun setTotalProgress(total: Number) {
        this.total = total.toFloat()
        invalidate()
    }

    fun setProgress(progress: Number) {
        this.progress = progress.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        paint.shader = null
        paint.color = Color.parseColor("#EEEEEE")
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, h / 2, h / 2, paint)
        // The fill is progress / total of the width, clamped: 25 of 100 on a 200 px bar gives 50
        // px; a non-positive total or progress draws no fill.
        val end = if (total > 0) width * (progress / total).coerceIn(0f, 1f) else 0f
        if (end <= 0f) return
        // The gradient ends where the fill ends, so the end colour always sits at the tip.
        paint.shader = LinearGradient(0f, 0f, end, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(0f, 0f, end, h, h / 2, h / 2, paint)
    }
}
