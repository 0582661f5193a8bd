package com.talmefen.app.xizang.viewmodel

import com.milarix.basemvvm.base.uistate.PageState
import com.talmefen.app.area.bean.AreaBean
import com.talmefen.app.xizang.bean.XzCardBoardInfo

/** The receiver's saved details (prefill) with the area tree, loaded together. */
data class XzOrderAndAreaUiState(
    val pageState: PageState = PageState.SUCCESS,
    val cardBoardInfo: XzCardBoardInfo? = null,
    val list: List<AreaBean> = emptyList()
)
