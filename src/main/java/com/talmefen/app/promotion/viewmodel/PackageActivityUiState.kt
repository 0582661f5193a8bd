package com.talmefen.app.promotion.viewmodel

import com.talmefen.app.promotion.bean.ActivityBean
import com.milarix.basemvvm.base.uistate.PageState

/**
 * Defaults to SUCCESS with an empty ActivityBean, so activityBean is never null.
 */
data class PackageActivityUiState(
    val pageState: PageState = PageState.SUCCESS,
    val activityBean: ActivityBean = ActivityBean()
)
