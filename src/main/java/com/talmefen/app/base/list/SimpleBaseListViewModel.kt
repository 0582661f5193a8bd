/*
 * Runs a list fetch and publishes each outcome as a list UI state through non-sticky LiveData.
 * loadData emits LOADING at once. It then launches the subclass's fetchList in viewModelScope and
 * emits SUCCESS with the items, EMPTY for a null or empty list, or ERROR with an empty list.
 */
package com.talmefen.app.base.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import errorinfo.ErrorInfo
import kotlinx.coroutines.launch
import result.ApiResult

abstract class SimpleBaseListViewModel<IB> : ViewModel() {
    private val _data = MutableUnStickyLiveData<SimpleBaseListUiState<IB>>()
    /**
     * Exposed as the read-only type, so only this class can emit states.
     */
    val data: UnStickyLiveData<SimpleBaseListUiState<IB>> = _data

    abstract suspend fun fetchList(): ApiResult<List<IB>?>

    fun loadData() {
        _data.value = SimpleBaseListUiState(PageState.LOADING, arrayListOf())
        viewModelScope.launch {
            when (val result = fetchList()) {
                is ApiResult.Success -> {
                    val list = result.data
                    // Success(null) and Success(emptyList()) both end up as EMPTY.
                    if(!list.isNullOrEmpty()){
                        _data.value = SimpleBaseListUiState(PageState.SUCCESS, list)
                    }else{
                        _data.value = SimpleBaseListUiState(PageState.EMPTY, arrayListOf())

                    }
                }
                is ApiResult.Error -> {
                    _data.value =
                        SimpleBaseListUiState(PageState.ERROR.apply {
                            setErrorInfo(
                                ErrorInfo(
                                    result.code,
                                    result.exception.message.orEmpty()
                                )
                            )
                        }, arrayListOf())
                }
            }
        }
    }
}
