/*
 * Pairs page state with optional card info, null by default, starting in SUCCESS.
 */
package com.talmefen.app.home.viewmodel

import com.talmefen.app.home.bean.CardInfoBean
import com.milarix.basemvvm.base.uistate.PageState

data class CardInfoV4UiState @JvmOverloads constructor(
    val pageState: PageState = PageState.SUCCESS,
    val cardInfo: CardInfoBean? = null)
