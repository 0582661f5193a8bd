/*
 * An area tree node adapted for the picker, where a null label, id or children becomes an empty
 * string or an empty list.
 */
package com.talmefen.app.area.bean

import org.jaaksi.pickerview.dataset.OptionDataSet

data class AreaBean(
    val id: String?,
    val label: String?,
    val children: List<AreaBean>?,
) : OptionDataSet {
    override fun getCharSequence(): CharSequence = label ?: ""

    override fun getSubs(): List<out OptionDataSet> = children ?: arrayListOf()

    override fun getValue(): String = id ?: ""

}
