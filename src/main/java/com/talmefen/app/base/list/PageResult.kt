package com.talmefen.app.base.list

import com.milarix.basemvvm.base.uistate.PageState

/** One page's outcome: the state and, on success, the page. */
data class PageResult<T>(val pageState: PageState, val data: T?)
