package com.talmefen.app.xizang.viewmodel

import com.milarix.basemvvm.base.uistate.PageState

/** info: the certificate the pre-submission returns. */
data class XzSubmitUiState(val pageState: PageState = PageState.SUCCESS, val info: String = "")
