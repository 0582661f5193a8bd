/*
 * Pairs a page load state with optional ID details; the defaults are success and null.
 */
package com.talmefen.app.personal.viewmodel

import com.talmefen.app.personal.bean.IdInfoBean
import com.milarix.basemvvm.base.uistate.PageState

data class IdInfoUiState(
    val pageState: PageState = PageState.SUCCESS,
    val idInfo: IdInfoBean? = null
)
