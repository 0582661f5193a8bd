package com.talmefen.app.base.list

import com.milarix.basemvvm.base.uistate.PageState

/**
 * Immutable snapshot of page state and items; defaults to success with an empty list.
 */
data class SimpleBaseListUiState<IB>(
    val pageState: PageState = PageState.SUCCESS,
    val list: List<IB> = arrayListOf()
)
