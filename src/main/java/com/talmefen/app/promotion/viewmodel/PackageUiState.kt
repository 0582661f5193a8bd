package com.talmefen.app.promotion.viewmodel

import com.talmefen.app.promotion.bean.ActivityBean
import com.talmefen.app.promotion.bean.PromotionBillPackageListBean
import com.milarix.basemvvm.base.uistate.PageState

/**
 * Both card beans default to placeholders with null fields and false. Only actBean may be null,
 * and showNext starts false.
 */
data class PackageUiState(
    val pageState: PageState = PageState.SUCCESS,
    /*默认选中的卡 或者是用户当前正在使用的卡*/
    val currentBean: PromotionBillPackageListBean = PromotionBillPackageListBean(null, null, null, null, null, null, false),
    val showNext: Boolean = false,
    val nextBean: PromotionBillPackageListBean = PromotionBillPackageListBean(null, null, null, null, null, null, false),
    val actBean: ActivityBean? = null
)
