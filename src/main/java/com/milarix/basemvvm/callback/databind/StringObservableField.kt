/*
 * An ObservableField of String whose get returns "" in place of null.
 */
package com.milarix.basemvvm.callback.databind

import androidx.databinding.ObservableField

class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}
