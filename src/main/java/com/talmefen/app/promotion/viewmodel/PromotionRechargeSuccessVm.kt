/*
 * Looks up the pay status of one order after a promotion recharge and exposes it as a single UI
 * state. getMoney ignores empty order numbers, sets LOADING, and queries the order repository in
 * viewModelScope. It then publishes EMPTY for a null status, SUCCESS with the status, or ERROR
 * with the code and message.
 */
package com.talmefen.app.promotion.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import errorinfo.ErrorInfo
import com.talmefen.app.promotion.source.OrderRepository
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import kotlinx.coroutines.launch

class PromotionRechargeSuccessVm : ViewModel() {
    private val repository = OrderRepository()

    private val mutableOrderState =
        MutableUnStickyLiveData<PromotionRechargeUiState>(PromotionRechargeUiState())
    val orderState: UnStickyLiveData<PromotionRechargeUiState> = mutableOrderState

    fun getMoney(orderNo: String) {
        // A zero-length order number returns here before LOADING is set, so the state stays
        // unchanged and no request is sent. A string of spaces is not empty, so it still goes to
        // the server.
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        mutableOrderState.value = (
                PromotionRechargeUiState(
                    pageState = PageState.LOADING,
                )
                )
        viewModelScope.launch {
            val result = repository.queryBalanceOrderPayStatus(orderNo)
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    // A success without data becomes EMPTY, so SUCCESS is only published with a
                    // non-null payOrderStatus.
                    if (data==null) {
                        mutableOrderState.value = (
                                PromotionRechargeUiState(
                                    pageState = PageState.EMPTY,
                                )
                                )
                    } else {
                        mutableOrderState.value = (
                                PromotionRechargeUiState(
                                    pageState = PageState.SUCCESS,
                                    payOrderStatus = data,
                                )
                                )
                    }
                }

                is ApiResult.Error -> {
                    // The error state carries the result's code and its exception message, with an
                    // empty string when the message is null.
                    mutableOrderState.value = PromotionRechargeUiState(
                        pageState = PageState.ERROR.apply {
                            setErrorInfo(
                                ErrorInfo(errorCode = result.code, errorMsg = result.exception.message.orEmpty())
                            )
                        }
                    )
                }
            }
        }
    }
}
