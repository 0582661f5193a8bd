/*
 * Draws a ring gauge as two arcs that start at 135 degrees and span at most 270, leaving a
 * 90-degree gap at the bottom. Each setter stores its value and calls invalidate, so setMaxValue,
 * setValue and setGradientColors can come in any order and the next onDraw uses all three.
 */
package com.talmefen.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

/** A ring gauge: a grey track and an arc for value / max, blue-green or, as a warning, orange-red. */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var max = 100f
    private var value = 0f
    private var colors = NORMAL
    /**
     * A 10 dp stroke in pixels; the ring's box is shrunk by it so the stroke stays inside the
     * view.
     */
    private val stroke = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
    }

    fun setMaxValue(max: Number) {
        this.max = max.toFloat()
        invalidate()
    }

    fun setValue(value: Number) {
        this.value = value.toFloat()
        invalidate()
    }

    /** true: the normal colours; false: the warning colours. */
    fun setGradientColors(normal: Boolean) {
        colors = if (normal) NORMAL else WARNING
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width, height) - stroke
        val left = (width - size) / 2
        val top = (height - size) / 2
        paint.shader = null
        paint.color = Color.parseColor("#EEEEEE")
        canvas.drawArc(left, top, left + size, top + size, 135f, 270f, false, paint)
        // The arc's share of 270 degrees: value 30 of max 120 gives 67.5; values outside 0..max
        // are clamped, and a non-positive max draws no arc.
        val sweep = if (max > 0) 270f * (value / max).coerceIn(0f, 1f) else 0f
        if (sweep == 0f) return
        // The gradient is centred on the view and sweeps the full circle; the first and last
        // colours match, so it has no hard seam.
        paint.shader = SweepGradient(width / 2f, height / 2f, colors, null)
        canvas.drawArc(left, top, left + size, top + size, 135f, sweep, false, paint)
    }

    private companion object {
        val NORMAL = intArrayOf(Color.parseColor("#4FACFE"), Color.parseColor("#00F2FE"), Color.parseColor("#4FACFE"))
        val WARNING = intArrayOf(Color.parseColor("#FF9A44"), Color.parseColor("#FC6076"), Color.parseColor("#FF9A44"))
    }
}
