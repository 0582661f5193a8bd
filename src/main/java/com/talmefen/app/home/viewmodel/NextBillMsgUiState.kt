/*
 * Immutable UI state pairing a page state with an optional next-bill message.
 */
package com.talmefen.app.home.viewmodel

import com.talmefen.app.home.bean.CardMessageBean
import com.milarix.basemvvm.base.uistate.PageState

/**
 * Defaults to SUCCESS with a null message until a copy sets them.
 */
data class NextBillMsgUiState(
    val pageState: PageState = PageState.SUCCESS,  // 页面状态
    val nextBillMsg: CardMessageBean? = null,// 下期账单信息
)
