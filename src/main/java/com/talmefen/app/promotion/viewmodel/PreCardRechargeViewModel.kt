/*
 * Drives the pre-card recharge screen through three separate states: the list of top-up amounts,
 * the card's balance, and the pay info returned when a recharge is placed. Each public method
 * first sets its state to LOADING. It then calls the shared repository in viewModelScope and
 * replaces that state with EMPTY, SUCCESS carrying the data, or ERROR carrying the code and
 * message. Every update assigns a new UI-state object, so observers get a whole snapshot rather
 * than a patched one. The three flows touch only their own state, so they can run at the same
 * time.
 */
package com.talmefen.app.promotion.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import errorinfo.ErrorInfo
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import com.talmefen.app.promotion.source.PreCardRechargeRepository
import kotlinx.coroutines.launch

class PreCardRechargeViewModel : ViewModel() {
    /**
     * One repository instance serves all three requests for the life of this view model.
     */
    val repository = PreCardRechargeRepository()

    private val mutableBalanceState =
        MutableUnStickyLiveData<PreCardBalanceUiState>(PreCardBalanceUiState())
    val balanceState: UnStickyLiveData<PreCardBalanceUiState> = mutableBalanceState

    private val mutableRechargeState =
        MutableUnStickyLiveData<PayInfoUiState>(PayInfoUiState())
    val rechargeState: MutableUnStickyLiveData<PayInfoUiState> = mutableRechargeState

    private val mutableMoneyListState =
        MutableUnStickyLiveData(MoneyListUiState())
    val moneyListState: MutableUnStickyLiveData<MoneyListUiState> = mutableMoneyListState

    // 充值金额列表
    fun getMoneyList() {
        // LOADING replaces the whole state before the coroutine starts, so any previously shown
        // amounts are dropped while the reload is in flight.
        mutableMoneyListState.value = (
                MoneyListUiState(
                    pageState = PageState.LOADING,
                )
                )
        viewModelScope.launch {
            when (val result = repository.getMoneyList()) {
                is ApiResult.Success -> {
                    val data = result.data
                    // A successful but empty list is reported as EMPTY rather than as SUCCESS with
                    // no rows. As a result, SUCCESS always carries at least one amount.
                    if (data.isEmpty()) {
                        mutableMoneyListState.value = (
                                MoneyListUiState(
                                    pageState = PageState.EMPTY,
                                )
                                )
                    } else {
                        mutableMoneyListState.value = (
                                MoneyListUiState(
                                    pageState = PageState.SUCCESS,
                                    moneyList = data,
                                )
                                )
                    }
                }

                is ApiResult.Error -> {
                    // The error state carries the result's code and its exception message. A null
                    // message becomes an empty string.
                    mutableMoneyListState.value = MoneyListUiState(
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

    fun getPreCardMoneyByIccid(iccid: String) {
        mutableBalanceState.value = (
                PreCardBalanceUiState(
                    pageState = PageState.LOADING,
                )
                )
        viewModelScope.launch {
            val result = repository.getPreCardMoneyByIccid(iccid)
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    // The balance reply is a list. A null or empty list becomes EMPTY; otherwise
                    // only the first entry is shown. For example, a two-element reply shows
                    // element 0 and ignores element 1.
                    if (data.isNullOrEmpty()) {
                        mutableBalanceState.value = (
                                PreCardBalanceUiState(
                                    pageState = PageState.EMPTY,
                                )
                                )
                    } else {
                        mutableBalanceState.value = (
                                PreCardBalanceUiState(
                                    pageState = PageState.SUCCESS,
                                    preCardBalanceBean = data[0],
                                )
                                )
                    }
                }

                is ApiResult.Error -> {
                    // Same error mapping as the amount list: code plus exception message, with an
                    // empty string when the message is null.
                    mutableBalanceState.value = PreCardBalanceUiState(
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

    //充值
    fun recharge(money: Int, payType: String, iccid: String) {
        // Each call resets the pay state to LOADING and launches its own request. If recharge is
        // called twice quickly, whichever reply arrives last decides the final state.
        mutableRechargeState.value = PayInfoUiState(
            pageState = PageState.LOADING,
        )
        viewModelScope.launch {
            val result = repository.recharge(money, payType, iccid)
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    // A successful call without pay info becomes EMPTY, so SUCCESS is only
                    // published with a non-null payInfoBean.
                    if (data==null) {
                        mutableRechargeState.value = (
                                PayInfoUiState(
                                    pageState = PageState.EMPTY,
                                )
                                )
                    } else {
                        mutableRechargeState.value = (
                                PayInfoUiState(
                                    pageState = PageState.SUCCESS,
                                    payInfoBean = data,
                                )
                                )
                    }
                }

                is ApiResult.Error -> {
                    // Same error mapping as the other two flows: code plus exception message, with
                    // an empty string when the message is null.
                    mutableRechargeState.value = PayInfoUiState(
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
