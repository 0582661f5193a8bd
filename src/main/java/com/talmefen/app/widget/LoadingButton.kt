/*
 * startLoading and stopLoading flip the loading flag and the enabled state, then redraw. While
 * loading, onDraw paints the text as usual, adds a 270-degree arc to the left of the text,
 * advances its angle and requests another frame, so the spinner turns until stopLoading.
 */
package com.talmefen.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text button that shows a spinner beside its text and refuses clicks while loading. */
class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var loading = false
    private var angle = 0f
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun startLoading() {
        loading = true
        isEnabled = false
        invalidate()
    }

    /** Ends loading; [enabled] is whether the button takes clicks again. */
    fun stopLoading(enabled: Boolean) {
        loading = false
        isEnabled = enabled
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!loading) return
        val r = textSize / 2
        val textLeft = (width - paint.measureText(text.toString())) / 2
        // The arc's radius is half the text size, and its centre sits two radii left of where the
        // text starts when centred in the width.
        val cx = textLeft - r * 2
        val cy = height / 2f
        arcPaint.color = currentTextColor
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, angle, 270f, false, arcPaint)
        // Each frame turns the arc 10 degrees, wrapping at 360.
        angle = (angle + 10) % 360
        postInvalidateOnAnimation()
    }
}
