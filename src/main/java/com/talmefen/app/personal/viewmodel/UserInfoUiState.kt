/*
 * Page load state with a non-null user bean that defaults to empty strings and zero.
 */
package com.talmefen.app.personal.viewmodel

import com.talmefen.app.personal.bean.UserInfoBean
import com.milarix.basemvvm.base.uistate.PageState

data class UserInfoUiState(
    val pageState: PageState = PageState.SUCCESS,
    val bean: UserInfoBean = UserInfoBean("", 0, "", "", "", "")
)
