/*
 * Calls the listener once per gesture, on ACTION_DOWN, as the event reaches this layout. Every
 * event then goes on through the normal dispatch, so the children still get it and may consume it;
 * the listener only observes.
 */
package com.talmefen.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** Tells its listener of every touch-down inside, before the children handle it. */
class TouchCheckLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var listener: (() -> Unit)? = null

    fun setCheckActionDownListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) listener?.invoke()
        return super.dispatchTouchEvent(ev)
    }
}
