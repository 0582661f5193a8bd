/*
 * UI state for the identity check, which defaults to SUCCESS with verification required.
 */
package com.talmefen.app.promotion.viewmodel

import com.milarix.basemvvm.base.uistate.PageState

data class CheckActUiState(
    val pageState: PageState = PageState.SUCCESS,
    val needCheck: Boolean = true,
)
