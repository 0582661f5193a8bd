/*
 * Builds a title bar in code with a minimum height of 48 dp: a back button at the start, a
 * one-line title centred in the whole bar, and a row of text buttons at the end. The row holds at
 * most one action view, kept at index 0 and tracked in actionView, with the menu items after it.
 * setTitleBarConfig and setMenuItems each replace only their own part of the row, so they can be
 * called in either order.
 */
package com.talmefen.app.widget.topbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import titlebar.MenuItem
import titlebar.TopBarAction

/** The title bar: a back button, a centred title and text actions at the right end. */
class TopBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Pixels per dp, so each size here is a dp count times this; for example, 12 dp at density 2.0
     * gives 24 px.
     */
    private val dp = resources.displayMetrics.density
    private val backButton = ImageView(context)
    private val titleView = TextView(context)
    private val actions = LinearLayout(context)
    /**
     * The view that setTitleBarConfig last added, or null; setMenuItems uses it to tell the action
     * apart from the menu items.
     */
    private var actionView: TextView? = null

    init {
        backButton.setImageResource(android.R.drawable.ic_menu_revert)
        backButton.contentDescription = "返回"
        val pad = (12 * dp).toInt()
        backButton.setPadding(pad, pad, pad, pad)
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(Color.BLACK)
        titleView.maxLines = 1
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        actions.gravity = Gravity.CENTER_VERTICAL
        addView(actions, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        minimumHeight = (48 * dp).toInt()
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setBackBtnListener(listener: View.OnClickListener) {
        backButton.setOnClickListener(listener)
    }

    /** Shows the action, or removes it when null. */
    fun setTitleBarConfig(action: TopBarAction?) {
        // Removes the previous action first, so repeated calls never leave two actions in the row.
        actionView?.let { actions.removeView(it) }
        actionView = action?.let { addAction(it.title, it.listener, 0) }
    }

    /** Replaces the menu items, kept after the action. */
    fun setMenuItems(items: List<MenuItem>) {
        // Walks backwards so that removing a child does not shift the indices still to visit. The
        // action is kept: [action, A, B] followed by setMenuItems([C]) gives [action, C].
        for (i in actions.childCount - 1 downTo 0) {
            if (actions.getChildAt(i) !== actionView) actions.removeViewAt(i)
        }
        items.forEach { addAction(it.title, it.listener, actions.childCount) }
    }

    private fun addAction(title: String, listener: View.OnClickListener, index: Int): TextView {
        val view = TextView(context)
        view.text = title
        view.setTextColor(Color.BLACK)
        view.gravity = Gravity.CENTER
        view.setPadding((12 * dp).toInt(), 0, (12 * dp).toInt(), 0)
        view.setOnClickListener(listener)
        actions.addView(view, index, LinearLayout.LayoutParams(-2, -1))
        return view
    }
}
