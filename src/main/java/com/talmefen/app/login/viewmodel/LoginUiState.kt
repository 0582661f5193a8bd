/*
 * A login screen state: the page state, SUCCESS by default, and token data, null by default.
 */
package com.talmefen.app.login.viewmodel

import com.milarix.basemvvm.base.uistate.PageState
import com.talmefen.app.login.bean.TokenBean

class LoginUiState(val pageState: PageState = PageState.SUCCESS, val data: TokenBean? = null)
