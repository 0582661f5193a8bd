/*
 * A focusable PopupWindow whose content is a TextView created in the constructor call. The init
 * block styles that view and sets the first tip; setTip can change the text at any later time.
 */
package popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** A tip text shown under an anchor; a touch outside closes it. */
class TipPopupWindow(activity: Activity, tip: String) : PopupWindow(
    TextView(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    init {
        // This is the view passed to super, so the cast holds.
        val text = contentView as TextView
        val pad = (10 * activity.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        text.setTextColor(Color.WHITE)
        setBackgroundDrawable(ColorDrawable(0xCC000000.toInt()))
        isOutsideTouchable = true
        setTip(tip)
    }

    fun setTip(tip: String) {
        (contentView as TextView).text = tip
    }
}
