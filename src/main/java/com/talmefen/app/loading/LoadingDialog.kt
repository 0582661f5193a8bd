/*
 * Builds a modal progress dialog in code: a vertical box with a spinner and white text on a
 * rounded translucent black background. The dialog starts non-cancelable; setDialogCancelable
 * returns the instance so calls can be chained. Show, dismiss and the showing check pass straight
 * to the wrapped Dialog.
 */
package com.talmefen.app.loading

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A small modal spinner with a text below it. */
class LoadingDialog(activity: Activity) {
    private val dialog = Dialog(activity)
    private val textView = TextView(activity)

    init {
        // Converts dp to px: at density 3.0 the 20 dp padding is 60 px and the 8 dp radius 24 px.
        val dp = activity.resources.displayMetrics.density
        val box = LinearLayout(activity)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        val pad = (20 * dp).toInt()
        box.setPadding(pad, pad, pad, pad)
        box.background = GradientDrawable().apply {
            // toInt() is needed because 0xCC000000 exceeds Int.MAX_VALUE and so is a Long literal.
            setColor(0xCC000000.toInt())
            cornerRadius = 8 * dp
        }
        box.addView(ProgressBar(activity))
        textView.setTextColor(Color.WHITE)
        box.addView(textView)
        dialog.setContentView(box)
        // A transparent window background shows only the rounded box, not the default dialog
        // frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Starts non-cancelable, so back presses and outside taps do not close it until
        // dismissDialog.
        setDialogCancelable(false)
    }

    fun setDialogCancelable(cancelable: Boolean): LoadingDialog {
        dialog.setCancelable(cancelable)
        // Both are set together, so back presses and outside taps are either both allowed or both
        // blocked.
        dialog.setCanceledOnTouchOutside(cancelable)
        return this
    }

    fun setLoadingText(text: String) {
        textView.text = text
    }

    fun showDialog() = dialog.show()

    fun dismissDialog() = dialog.dismiss()

    fun isDialogShowing(): Boolean = dialog.isShowing
}
