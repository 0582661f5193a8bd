package com.talmefen.app.promotion.viewmodel

import com.talmefen.app.personal.bean.PreCardBalanceBean
import com.milarix.basemvvm.base.uistate.PageState

/**
 * Defaults to SUCCESS with an empty PreCardBalanceBean, so preCardBalanceBean is never null.
 */
data class PreCardBalanceUiState(
    val pageState: PageState = PageState.SUCCESS,
    val preCardBalanceBean: PreCardBalanceBean = PreCardBalanceBean()
)
