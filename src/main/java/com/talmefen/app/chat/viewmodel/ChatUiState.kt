/*
 * Immutable snapshot of the chat screen's page state and loaded app configuration.
 */
package com.talmefen.app.chat.viewmodel

import com.talmefen.app.base.bean.AppConfigBean
import com.milarix.basemvvm.base.uistate.PageState

class ChatUiState(
    val pageState: PageState? = null,
    val appConfig: AppConfigBean? = null
)
