package com.talmefen.app.utils

import com.milarix.basemvvm.base.uistate.PageState
import statelayout.ListLayoutManager

object ErrorHandler {

    /** Tells the user why a page failed; the caller then shows the error or empty view. */
    @Suppress("UNUSED_PARAMETER")
    fun handle(layoutManager: ListLayoutManager, state: PageState) = ToastUtils.show(state.errorInfo.errorMsg)
}
