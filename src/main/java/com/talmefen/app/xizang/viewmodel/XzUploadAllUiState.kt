/*
 * Holds a page state and an XzUploadBean; by default it is success with an empty bean.
 */
package com.talmefen.app.xizang.viewmodel

import com.milarix.basemvvm.base.uistate.PageState
import com.talmefen.app.xizang.bean.XzUploadBean

data class XzUploadAllUiState(val pageState: PageState = PageState.SUCCESS, val info: XzUploadBean = XzUploadBean())
