/*
 * Draws STEPS circles spaced evenly across the width, each with its number in white, joined by
 * lines. setStep stores the step and redraws; circles with index below step are coloured, so step
 * 0 greys all and 3 or more colours all.
 */
package com.talmefen.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Three numbered circles joined by lines; steps up to the current one (1..3) are coloured. */
class StepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var step = 1
    private val radius = 12 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = radius
        strokeWidth = radius / 6
    }

    fun setStep(step: Int) {
        this.step = step
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((radius * 3).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        // Centres run from radius to width minus radius: with a 12 dp radius and 300 dp width the
        // gap is 138, giving centres at 12, 150 and 288.
        val gap = (width - radius * 2) / (STEPS - 1)
        for (i in 0 until STEPS) {
            val cx = radius + gap * i
            val color = if (i < step) Color.parseColor("#2D7BFF") else Color.parseColor("#D8D8D8")
            paint.color = color
            // The line into circle i runs edge to edge and takes that circle's colour.
            if (i > 0) canvas.drawLine(cx - gap + radius, cy, cx - radius, cy, paint)
            canvas.drawCircle(cx, cy, radius, paint)
            paint.color = Color.WHITE
            // Shifting the baseline by half of ascent plus descent centres the digit vertically on
            // cy.
            canvas.drawText("${i + 1}", cx, cy - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    private companion object {
        const val STEPS = 3
    }
}
