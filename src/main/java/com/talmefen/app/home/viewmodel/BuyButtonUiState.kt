/*
 * Holds page state and a buy list that defaults to empty.
 */
package com.talmefen.app.home.viewmodel

import com.milarix.basemvvm.base.uistate.PageState

data class BuyButtonUiState @JvmOverloads constructor(
    val pageState: PageState = PageState.SUCCESS,
    val buyList:List<String> = ArrayList(),)
