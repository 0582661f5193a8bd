/*
 * Runs order and payment requests through OrderRepository inside viewModelScope and publishes each
 * outcome as UI state on one of four unsticky LiveData streams. Each request method first emits
 * LOADING and then launches a coroutine that turns the ApiResult into a new state. Success with
 * data becomes SUCCESS, success with null data becomes EMPTY, and Error becomes ERROR carrying an
 * ErrorInfo built from the result code and exception message. closeOrder reports only through
 * pageState, getOrderPayInfo fills the pay-info stream, orderPackage and payAgain write the same
 * package stream, and queryOrderPayStatus feeds the pay-status stream.
 */
package com.talmefen.app.home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmefen.app.home.bean.PayInfoBean
import com.talmefen.app.home.bean.PreCardPackageDetailBean
import com.talmefen.app.pay.PayConfig
import com.talmefen.app.personal.bean.OrderPayStatuBean
import com.talmefen.app.promotion.source.OrderRepository
import com.talmefen.app.promotion.viewmodel.OrderPayStatusUiState
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import result.ApiResult
import errorinfo.ErrorInfo

class PaymentFragmentViewModel: ViewModel() {
    /**
     * One repository instance serves every request in this ViewModel.
     */
    val orderRepository = OrderRepository()

    /**
     * Written only by getOrderPayInfo and exposed read-only through payInfoUiStateLive.
     */
    private val payInfoUiState = MutableUnStickyLiveData(OrderPayInfoUiState())
    val payInfoUiStateLive: UnStickyLiveData<OrderPayInfoUiState> get() = payInfoUiState

    /**
     * Both orderPackage and payAgain write here, so an observer gets results from either call on
     * this one stream and cannot tell from the state which call produced it.
     */
    private val payInfoState = MutableUnStickyLiveData(OrderPackageInfoUiState())
    val payInfoLive: UnStickyLiveData<OrderPackageInfoUiState> get() = payInfoState

    private val payStatusState = MutableUnStickyLiveData(OrderPayStatusUiState())
    /**
     * Unlike the other streams, this is exposed as the mutable type, so callers can also push
     * OrderPayStatusUiState values into it.
     */
    val payStatusStateRef: MutableUnStickyLiveData<OrderPayStatusUiState> get() = payStatusState

    /**
     * Starts at SUCCESS, so the first observed value is not a loading state. Only closeOrder
     * changes it afterwards.
     */
    private val pageState = MutableUnStickyLiveData<PageState>(PageState.SUCCESS)
    val pageStateLive: UnStickyLiveData<PageState> get() = pageState

    fun closeOrder(orderNo: String) {
        // An empty orderNo returns before LOADING is emitted, so observers see no change at all
        // for that call.
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        pageState.setValue(PageState.LOADING)
        viewModelScope.launch {
            // The payload of a successful close is not read. Only the outcome moves pageState back
            // to SUCCESS or to ERROR.
            when (val result = orderRepository.closeOrder(orderNo)) {
                is ApiResult.Success -> {
                    pageState.setValue(PageState.SUCCESS)
                }
                is ApiResult.Error -> {
                    // The error info is attached to PageState.ERROR before it is emitted. A null
                    // exception message becomes an empty string, so ErrorInfo always gets a
                    // non-null text.
                    pageState.setValue(PageState.ERROR.apply {
                        setErrorInfo(
                            ErrorInfo(
                                result.code,
                                result.exception.message ?: ""
                            )
                        )
                    })
                }
            }
        }
    }

    /**
     * Loads the order's pay info together with the available pay ways and emits one combined
     * state. Pay ways reach observers only with SUCCESS, paired with non-null order data.
     */
    fun getOrderPayInfo(
        agentPackageId: String,
        effectType: String,
        iccid: String,
        packageId: String
    ) {
        // Each emission is a fresh state object. Fields left out, such as orderPayInfo and payWays,
        // fall back to their defaults in OrderPayInfoUiState.
        payInfoUiState.setValue(OrderPayInfoUiState(pageState = PageState.LOADING))
        viewModelScope.launch {
            // Pay ways and order info are loaded concurrently
            val payWaysAsync = async {
                // Pay ways are fetched whether or not the order query succeeds. On EMPTY or ERROR
                // the fetched list is dropped.
                PayConfig.getPayWays()
            }
            val orderPayInfoAsync = async {
                orderRepository.queryOrderPayInfo(agentPackageId, effectType, iccid, packageId)
            }
            // Both tasks are already running by this point, so awaiting pay ways first adds no
            // delay. The total wait is the longer of the two calls, not their sum.
            val payWays = payWaysAsync.await()
            when (val result = orderPayInfoAsync.await()) {
                is ApiResult.Success -> {
                    val data = result.data
                    // A success without data is treated as EMPTY rather than SUCCESS, so a SUCCESS
                    // state always carries orderPayInfo.
                    if (data == null) {
                        payInfoUiState.setValue(
                            OrderPayInfoUiState(
                                pageState = PageState.EMPTY
                            )
                        )
                    } else {
                        payInfoUiState.setValue(
                            OrderPayInfoUiState(
                                pageState = PageState.SUCCESS,
                                orderPayInfo = data,
                                payWays = payWays,
                            )
                        )
                    }
                }
                is ApiResult.Error -> {
                    // A failed order query yields ERROR even when pay ways loaded fine. No partial
                    // state with only payWays is emitted.
                    payInfoUiState.setValue(
                        OrderPayInfoUiState(pageState = PageState.ERROR.apply {
                            setErrorInfo(
                                ErrorInfo(
                                    result.code,
                                    result.exception.message ?: ""
                                )
                            )
                        })
                    )
                }
            }

        }
    }

    /**
     * Places a package order for the given effect type, ICCID, package and pay type, and emits
     * LOADING and then SUCCESS, EMPTY or ERROR on the shared package stream.
     */
    fun orderPackage(
        effectType: String,
        iccid: String,
        packageId: String,
        payType: String,
    ) {
        payInfoState.setValue(OrderPackageInfoUiState(pageState = PageState.LOADING))
        viewModelScope.launch {
            when (val result =
                orderRepository.orderPackage(effectType, iccid, packageId, payType)) {
                is ApiResult.Success -> {
                    val data = result.data
                    // Null data is shown as EMPTY, so SUCCESS always carries a non-null orderPackageInfo.
                    if (data == null) {
                        payInfoState.setValue(
                            OrderPackageInfoUiState(
                                pageState = PageState.EMPTY
                            )
                        )
                    } else {
                        payInfoState.setValue(
                            OrderPackageInfoUiState(
                                pageState = PageState.SUCCESS,
                                orderPackageInfo = data
                            )
                        )
                    }
                }
                is ApiResult.Error -> {
                    // Same error mapping as the other calls: the result code, plus the exception
                    // message or an empty string.
                    payInfoState.setValue(
                        OrderPackageInfoUiState(pageState = PageState.ERROR.apply {
                            setErrorInfo(
                                ErrorInfo(
                                    result.code,
                                    result.exception.message ?: ""
                                )
                            )
                        })
                    )
                }
            }
        }
    }

    /**
     * Requests payment again for an existing order and reports through the same stream and state
     * shape as orderPackage. Unlike closeOrder and queryOrderPayStatus, it does not check orderNo
     * for emptiness first.
     */
    fun payAgain(orderNo: String) {
        payInfoState.setValue(OrderPackageInfoUiState(pageState = PageState.LOADING))
        viewModelScope.launch {
            when (val result = orderRepository.payOrderAgain(orderNo)) {
                is ApiResult.Success -> {
                    val data = result.data
                    // As in orderPackage, null data maps to EMPTY, so SUCCESS always has a
                    // non-null orderPackageInfo.
                    if (data == null) {
                        payInfoState.setValue(
                            OrderPackageInfoUiState(
                                pageState = PageState.EMPTY
                            )
                        )
                    } else {
                        payInfoState.setValue(
                            OrderPackageInfoUiState(
                                pageState = PageState.SUCCESS,
                                orderPackageInfo = data
                            )
                        )
                    }
                }
                is ApiResult.Error -> {
                    // Errors replace the whole state, so any earlier orderPackageInfo on this
                    // stream is no longer present in the emitted value.
                    payInfoState.setValue(
                        OrderPackageInfoUiState(pageState = PageState.ERROR.apply {
                            setErrorInfo(
                                ErrorInfo(
                                    result.code,
                                    result.exception.message ?: ""
                                )
                            )
                        })
                    )
                }
            }
        }
    }

    /**
     * Queries the payment status of one order. It can be called repeatedly, and each call emits
     * LOADING before a new result.
     */
    fun queryOrderPayStatus(orderNo: String) {
        // With an empty orderNo nothing is emitted, and the stream keeps its last status.
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        payStatusState.setValue(OrderPayStatusUiState(pageState = PageState.LOADING))
        viewModelScope.launch {
            when (val result = orderRepository.queryOrderPayStatus(orderNo)) {
                is ApiResult.Success -> {
                    val data = result.data
                    // Null data is reported as EMPTY, so SUCCESS always carries a non-null
                    // orderPayStatus.
                    if (data == null) {
                        payStatusState.setValue(
                            OrderPayStatusUiState(
                                pageState = PageState.EMPTY
                            )
                        )
                    } else {
                        payStatusState.setValue(
                            OrderPayStatusUiState(
                                pageState = PageState.SUCCESS,
                                orderPayStatus = data
                            )
                        )
                    }
                }
                is ApiResult.Error -> {
                    // Only pageState is set here, so orderPayStatus falls back to its default in
                    // OrderPayStatusUiState.
                    payStatusState.setValue(
                        OrderPayStatusUiState(pageState = PageState.ERROR.apply {
                            setErrorInfo(
                                ErrorInfo(
                                    result.code,
                                    result.exception.message ?: ""
                                )
                            )
                        })
                    )
                }
            }
        }
    }

}
