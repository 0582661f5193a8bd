package com.talmefen.app.promotion.viewmodel

import com.talmefen.app.home.bean.PayInfoBean
import com.milarix.basemvvm.base.uistate.PageState

/**
 * Defaults to SUCCESS with a placeholder PayInfoBean, so payInfoBean is never null.
 */
data class PayInfoUiState(
    val pageState: PageState = PageState.SUCCESS,
    val payInfoBean: PayInfoBean = PayInfoBean("",
        "",
        -1,
        null,
        null)
)
