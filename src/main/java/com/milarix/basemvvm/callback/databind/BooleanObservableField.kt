/*
 * An ObservableField of Boolean whose get returns false in place of null.
 */
package com.milarix.basemvvm.callback.databind

import androidx.databinding.ObservableField

class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get() ?: false
}
