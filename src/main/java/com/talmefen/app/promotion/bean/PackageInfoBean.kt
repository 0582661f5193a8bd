/*
 * A nullable auto-renewal flag with the package's start and end times.
 */
package com.talmefen.app.promotion.bean

data class PackageInfoBean(val autoRenewal: Boolean? = null, val startTime: String? = null, val endTime: String? = null)
