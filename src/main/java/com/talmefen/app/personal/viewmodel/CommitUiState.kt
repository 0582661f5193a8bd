/*
 * Page load state plus a boolean result, defaulting to success and false.
 */
package com.talmefen.app.personal.viewmodel

import com.milarix.basemvvm.base.uistate.PageState

data class CommitUiState(
    val pageState: PageState = PageState.SUCCESS,
    val result: Boolean = false
)
