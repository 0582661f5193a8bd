/*
 * Two optional links, each null when absent; being a data class gives it equality and copy.
 */
package com.talmefen.app.base.bean

data class AppConfigBean(val externalWebUrl: String? = null, val customerServiceUrl: String? = null)
