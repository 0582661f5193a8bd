/*
 * Page load state plus two success flags that default to false; as a plain class it has no copy().
 */
package com.talmefen.app.personal.viewmodel

import com.milarix.basemvvm.base.uistate.PageState

class PageFlagsUiState(
    val pageState: PageState = PageState.SUCCESS,
    val switchSuccess: Boolean = false,
    val overviewLoadSuccess: Boolean = false
)
