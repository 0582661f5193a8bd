package com.talmefen.app.home.viewmodel

import com.talmefen.app.home.bean.PreCardPackageDetailBean
import com.talmefen.app.pay.PayWayShow
import com.milarix.basemvvm.base.uistate.PageState

/**
 * 系列套餐详情
 */
data class OrderPayInfoUiState(
    val pageState: PageState = PageState.SUCCESS,
    val orderPayInfo: PreCardPackageDetailBean = PreCardPackageDetailBean(),
    val payWays: List<PayWayShow> = listOf(),
)
