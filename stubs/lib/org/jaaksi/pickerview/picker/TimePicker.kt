// Stand-in for PickerView's TimePicker (not on Maven Central): year and/or month columns in a dialog.
package org.jaaksi.pickerview.picker

import android.content.Context
import java.util.Calendar
import java.util.Date
import org.jaaksi.pickerview.widget.PickerView
import org.jaaksi.pickerview.widget.showPickerDialog

/** Offers the last ten years up to the current one; opens on the current month. */
class TimePicker private constructor(
    private val context: Context,
    private val type: Int,
    private val listener: (TimePicker, Date) -> Unit
) {
    fun show() {
        val now = Calendar.getInstance()
        val lastYear = now.get(Calendar.YEAR)
        val years = (lastYear - 9..lastYear).toList()
        val year = PickerView(context).apply { setLabels(years.map { it.toString() }); value = years.size - 1 }
        val month = PickerView(context).apply { setLabels((1..12).map { it.toString() }); value = now.get(Calendar.MONTH) }
        val columns = listOfNotNull(year.takeIf { type and TYPE_YEAR != 0 }, month.takeIf { type and TYPE_MONTH != 0 })
        showPickerDialog(context, columns) {
            val picked = Calendar.getInstance()
            picked.clear()
            // A column left out keeps its current year or month.
            picked.set(years[year.value], month.value, 1)
            listener(this, picked.time)
        }
    }

    class Builder(
        private val context: Context,
        private val type: Int,
        private val listener: (TimePicker, Date) -> Unit
    ) {
        fun create() = TimePicker(context, type, listener)
    }

    companion object {
        const val TYPE_YEAR = 1
        const val TYPE_MONTH = 2
    }
}
