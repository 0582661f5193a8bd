// Stand-in for PickerView's PickerView (org.jaaksi.pickerview; not on Maven Central): one wheel column.
package org.jaaksi.pickerview.widget

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.NumberPicker

class PickerView(context: Context) : NumberPicker(context) {
    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sCenterTextSize.toFloat(), resources.displayMetrics)
            textColor = sCenterColor
        }
    }

    /** Shows [labels]; an empty list shows one blank row. */
    fun setLabels(labels: List<CharSequence>) {
        displayedValues = null
        minValue = 0
        maxValue = maxOf(labels.size - 1, 0)
        displayedValues = if (labels.isEmpty()) arrayOf("") else labels.map { it.toString() }.toTypedArray()
    }

    companion object {
        /** Text sizes in sp and the centre colour, for every picker made afterwards. */
        var sOutTextSize = 14
        var sCenterTextSize = 16
        var sCenterColor = Color.BLACK
    }
}

/** Shows [columns] side by side in a dialog; OK runs [onOk]. */
internal fun showPickerDialog(context: Context, columns: List<PickerView>, onOk: () -> Unit) {
    val row = LinearLayout(context)
    columns.forEach { row.addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) }
    AlertDialog.Builder(context)
        .setView(row)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
        .show()
}
