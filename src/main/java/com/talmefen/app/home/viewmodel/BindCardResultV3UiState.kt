/*
 * Immutable state for a bind-card result page: page state plus two nullable flags defaulting to
 * null.
 */
package com.talmefen.app.home.viewmodel

import com.milarix.basemvvm.base.uistate.PageState

data class BindCardResultV3UiState @JvmOverloads constructor(
    val pageState: PageState = PageState.SUCCESS,
    /**
     * 是否需要开卡
     */
    val xzCardNeedOpenCard: Boolean? = null,
    val showBuyPackageDialog:Boolean? = null
)
