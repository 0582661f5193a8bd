/*
 * Abstract page of items with a total page count; stringToInt turns null or unparsable text into
 * 0.
 */
package com.talmefen.app.base.list

abstract class PagedList<T>{
    abstract val list: List<T>
    abstract val allPageNum: Int


    fun stringToInt(str: String?): Int {
        return runCatching { str?.toInt() }.getOrNull() ?: 0
    }

}
