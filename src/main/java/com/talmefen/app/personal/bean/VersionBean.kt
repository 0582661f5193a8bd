/*
 * Version code as a string defaulting to "0", plus optional update details.
 */
package com.talmefen.app.personal.bean

data class VersionBean(
    val versionCode: String = "0",
    val forceUpdateFlag: Boolean? = null,
    val updateContent: String? = null,
    val updateUrl: String? = null
)
