package com.talmefen.app.home.viewmodel

import com.talmefen.app.home.bean.CardListBean
import com.milarix.basemvvm.base.uistate.PageState

/**
 * description 首页-UI状态
 */
data class HomeUiState(
    val pageState: PageState = PageState.SUCCESS,  // 页面状态
    val cardList: List<CardListBean> = arrayListOf(),// 绑定的实体SIM卡列表
)
