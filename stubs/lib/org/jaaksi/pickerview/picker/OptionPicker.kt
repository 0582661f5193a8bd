// Stand-in for PickerView's OptionPicker (not on Maven Central): linked option columns in a dialog.
package org.jaaksi.pickerview.picker

import android.content.Context
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.widget.PickerView
import org.jaaksi.pickerview.widget.showPickerDialog

class OptionPicker private constructor(
    private val context: Context,
    private val hierarchy: Int,
    private val listener: OnOptionSelectListener
) {
    private var options: List<OptionDataSet> = emptyList()

    /** The first column's options; deeper columns come from the picked option's subs. */
    fun setData(options: List<OptionDataSet>) {
        this.options = options
    }

    fun show() {
        val columns = List(hierarchy) { PickerView(context) }
        // The options each column shows right now.
        val shown = MutableList(hierarchy) { emptyList<OptionDataSet>() }
        fun fill(level: Int, items: List<OptionDataSet>) {
            if (level >= hierarchy) return
            shown[level] = items
            columns[level].setLabels(items.map { it.getCharSequence() })
            fill(level + 1, items.getOrNull(columns[level].value)?.getSubs().orEmpty())
        }
        columns.forEachIndexed { level, column ->
            column.setOnValueChangedListener { _, _, picked ->
                fill(level + 1, shown[level].getOrNull(picked)?.getSubs().orEmpty())
            }
        }
        fill(0, options)
        showPickerDialog(context, columns) {
            val positions = IntArray(hierarchy) { columns[it].value }
            val items = Array(hierarchy) { shown[it].getOrNull(positions[it]) }
            listener.onOptionSelect(this, positions, items)
        }
    }

    class Builder(
        private val context: Context,
        private val hierarchy: Int,
        private val listener: OnOptionSelectListener
    ) {
        fun create() = OptionPicker(context, hierarchy, listener)
    }

    interface OnOptionSelectListener {
        fun onOptionSelect(picker: OptionPicker?, selectedPosition: IntArray?, selectedOptions: Array<OptionDataSet?>?)
    }
}
