/*
 * Holds a page load state and optional company details, defaulting to success with no data.
 */
package com.talmefen.app.personal.viewmodel

import com.talmefen.app.personal.bean.CompanyInfoBean
import com.milarix.basemvvm.base.uistate.PageState

data class CompanyInfoUiState(
    val pageState: PageState = PageState.SUCCESS,
    val companyInfo: CompanyInfoBean? = null
)
