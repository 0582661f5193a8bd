/*
 * Serializable old and new package names with an effect time, all nullable.
 */
package com.talmefen.app.personal.bean

import java.io.Serializable

data class ChangePackageResultBean(
    val oldPackageName: String? = null,
    val newPackageName: String? = null,
    val effectTime: String? = null
) : Serializable
