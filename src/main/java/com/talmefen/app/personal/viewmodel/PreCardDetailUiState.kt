/*
 * Page load state with a non-null detail bean; the default bean holds an empty list, nulls and -1.
 */
package com.talmefen.app.personal.viewmodel

import com.talmefen.app.personal.bean.PreCardDetailBean
import com.milarix.basemvvm.base.uistate.PageState

data class PreCardDetailUiState(
    val pageState: PageState = PageState.SUCCESS,
    val preCardDetail: PreCardDetailBean = PreCardDetailBean(null, ArrayList(), null, null, null, null, -1, null)
)
