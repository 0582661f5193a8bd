/*
 * Pairs page state with an optional card message, null by default, starting in SUCCESS.
 */
package com.talmefen.app.home.viewmodel

import com.talmefen.app.home.bean.CardMessageBean
import com.milarix.basemvvm.base.uistate.PageState

data class CardInfoUiState @JvmOverloads constructor(
    val pageState: PageState = PageState.SUCCESS,
    val cardInfo: CardMessageBean? = null)
