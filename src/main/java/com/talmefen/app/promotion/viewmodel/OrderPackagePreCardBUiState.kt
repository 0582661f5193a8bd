/*
 * UI state for an order package that defaults to SUCCESS, a placeholder PayInfoBean and no repay
 * message.
 */
package com.talmefen.app.promotion.viewmodel

import com.talmefen.app.home.bean.PayInfoBean
import com.milarix.basemvvm.base.uistate.PageState

data class OrderPackagePreCardBUiState(
    val pageState: PageState = PageState.SUCCESS,
    val orderPackageInfo: PayInfoBean = PayInfoBean("", "", -1, null, ""),
    val repayMessage: String?=null,
)
