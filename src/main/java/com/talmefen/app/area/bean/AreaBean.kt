package com.talmefen.app.area.bean

import picker.PickerItem

data class AreaBean(
    val id: String?,
    val label: String?,
    val children: List<AreaBean>?,
) : PickerItem {
    /**
     * Null fields map to empty values, so the picker never gets null.
     */
    override fun getCharSequence(): CharSequence = label ?: ""

    override fun getSubs(): List<out PickerItem> = children ?: arrayListOf()

    override fun getValue(): String = id ?: ""

}
