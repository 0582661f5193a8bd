/*
 * Holds page state plus order pay status; defaults to SUCCESS and a placeholder bean (-1, empty
 * string), so orderPayStatus is never null.
 */
package com.talmefen.app.promotion.viewmodel

import com.talmefen.app.personal.bean.OrderPayStatuBean
import com.milarix.basemvvm.base.uistate.PageState

data class OrderPayStatusUiState(
    val pageState: PageState = PageState.SUCCESS,
    val orderPayStatus: OrderPayStatuBean = OrderPayStatuBean(-1, "")
)
