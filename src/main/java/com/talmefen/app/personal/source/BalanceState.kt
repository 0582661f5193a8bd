/*
 * Screen state pairing a page state that starts at LOADING with a balance and a pre-card detail
 * flag that starts false.
 */
package com.talmefen.app.personal.source

import com.talmefen.app.personal.bean.BalanceBean
import com.milarix.basemvvm.base.uistate.PageState

data class BalanceState(
    val pageState: PageState = PageState.LOADING,
    val data: BalanceBean = BalanceBean(),
    val showPreCardDetail: Boolean = false
)
