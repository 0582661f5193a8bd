/*
 * Walks up the superclass chain from the receiver's class and returns the first type argument that
 * is a ViewModel class. Type variables aren't Class instances, so they are skipped. Example: for A
 * : MviBaseVmDbActivity<MyVm, B>, the first supertype yields MyVm. If no supertype has a match, it
 * throws IllegalStateException.
 */
package com.milarix.basemvvm.ext

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/** The first ViewModel type argument met walking up from this class's generic superclass. */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> Any.viewModelClass(): Class<VM> {
    var type = javaClass.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            type.actualTypeArguments.firstOrNull { it is Class<*> && ViewModel::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<VM> }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    throw IllegalStateException("${javaClass.name} names no ViewModel type")
}
