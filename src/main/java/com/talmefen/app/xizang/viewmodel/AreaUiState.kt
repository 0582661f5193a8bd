/*
 * Holds a page state and a list of areas; by default it is success with an empty list.
 */
package com.talmefen.app.xizang.viewmodel

import com.milarix.basemvvm.base.uistate.PageState
import com.talmefen.app.area.bean.AreaBean

data class AreaUiState(val pageState: PageState = PageState.SUCCESS, val list: List<AreaBean> = emptyList())
