/*
 * Turns the page a subclass fetches in fetchPage into a PageResult posted on an unsticky LiveData
 * that list screens observe. getListData runs each fetch in viewModelScope, so pending work is
 * cancelled when the view model is cleared. A success carries the PagedList with SUCCESS, and an
 * error becomes ERROR with null data. The page number is not kept here; the caller owns it.
 */
package com.talmefen.app.base.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import kotlinx.coroutines.launch

abstract class BaseListViewModel<IB> : ViewModel() {

    /**
     * Only this class writes to the mutable holder; observers get the read-only listLiveData view.
     */
    private val _listLiveData =
        MutableUnStickyLiveData<PageResult<PagedList<IB>>>()

    val listLiveData: UnStickyLiveData<PageResult<PagedList<IB>>>
        get() = _listLiveData

    abstract suspend fun fetchPage(currentPage: Int): ApiResult<PagedList<IB>>

    fun getListData(currentPage: Int) {
        viewModelScope.launch {
            when (val response = fetchPage(currentPage)) {
                is ApiResult.Success -> {
                    _listLiveData.setValue(
                        PageResult(
                            PageState.SUCCESS,
                            response.data
                        )
                    )
                }

                is ApiResult.Error -> {
                    _listLiveData.setValue(
                        PageResult(
                            PageState.ERROR,
                            null
                        )
                    )
                }
            }
        }
    }

}
