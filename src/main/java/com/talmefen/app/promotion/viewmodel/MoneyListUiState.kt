package com.talmefen.app.promotion.viewmodel

import com.talmefen.app.personal.bean.MoneyListBean
import com.milarix.basemvvm.base.uistate.PageState

/**
 * Defaults to SUCCESS with a new empty list, so moneyList is never null.
 */
data class MoneyListUiState (
    val pageState: PageState = PageState.SUCCESS,
    val moneyList: List<MoneyListBean> = listOf(),
)
