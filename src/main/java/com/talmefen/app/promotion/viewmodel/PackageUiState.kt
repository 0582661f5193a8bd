package com.talmefen.app.promotion.viewmodel

import com.talmefen.app.promotion.bean.ActivityBean
import com.talmefen.app.promotion.bean.PromotionBillPackageListBean
import com.milarix.basemvvm.base.uistate.PageState

/**
 * Both card beans default to placeholders with null fields and false. Only activityBean may be null,
 * and needChangeTabUnSelect (a next month list is there) starts false.
 */
data class PackageUiState(
    val pageState: PageState = PageState.SUCCESS,
    /*默认选中的卡 或者是用户当前正在使用的卡*/
    val currentCardPackage: PromotionBillPackageListBean = PromotionBillPackageListBean(null, null, null, null, null, null, false),
    val needChangeTabUnSelect: Boolean = false,
    val cardPackage: PromotionBillPackageListBean = PromotionBillPackageListBean(null, null, null, null, null, null, false),
    val activityBean: ActivityBean? = null
)
