package com.talmefen.app.home.viewmodel

import com.talmefen.app.home.bean.PayInfoBean
import com.milarix.basemvvm.base.uistate.PageState

/**
 * 订单套餐信息
 */
data class OrderPackageInfoUiState(
    val pageState: PageState = PageState.SUCCESS,
    val orderPackageInfo: PayInfoBean = PayInfoBean("", "", -1, null, ""),
)
