package com.talmefen.app.area.bean

data class AreaBean(
    val id: String?,
    val label: String?,
    val children: List<AreaBean>?,
) {
    /**
     * Null fields map to empty values, so the picker never gets null.
     */
    fun getCharSequence(): CharSequence = label ?: ""

    fun getSubs(): List<AreaBean> = children ?: arrayListOf()

    fun getValue(): String = id ?: ""

}
