// Stand-in for PickerView's OptionDataSet (not on Maven Central).
package org.jaaksi.pickerview.dataset

/** One option; its subs are the next column's options while it is picked. */
interface OptionDataSet {
    fun getCharSequence(): CharSequence
    fun getSubs(): List<out OptionDataSet>
    fun getValue(): String
}
