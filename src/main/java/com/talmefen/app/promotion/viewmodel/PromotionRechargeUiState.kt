package com.talmefen.app.promotion.viewmodel

import com.talmefen.app.promotion.bean.PayOrderStatusBean
import com.milarix.basemvvm.base.uistate.PageState

/**
 * Defaults to SUCCESS with an empty PayOrderStatusBean, so payOrderStatus is never null.
 */
data class PromotionRechargeUiState(
    val pageState: PageState = PageState.SUCCESS,
    val payOrderStatus: PayOrderStatusBean=PayOrderStatusBean()
)
