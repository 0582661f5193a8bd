/*
 * Drives an order-confirmation screen: it loads the data needed to confirm a package purchase,
 * places or re-pays the order, checks payment status and closes orders, all through one
 * OrderRepository. Each operation writes a UI state into one of four private mutable streams
 * exposed read-only: pageState for closing, pageData for the page load, payInfo shared by ordering
 * and re-paying, and payStatus for status queries. Every operation that starts a request first
 * publishes LOADING, then awaits the repository inside viewModelScope and maps ApiResult.Success
 * to SUCCESS (or EMPTY where null data is checked) and ApiResult.Error to ERROR carrying the code
 * and message.
 */
package com.talmefen.app.promotion.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.talmefen.app.base.network.AppData
import com.talmefen.app.pay.PayConfig
import com.talmefen.app.promotion.source.OrderRepository
import com.talmefen.app.utils.ResourceUtils
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import result.ApiResult
import errorinfo.ErrorInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class SureOrderViewModel : BaseViewModel() {

    /**
     * One repository instance serves every call made by this view model.
     */
    val orderRepository = OrderRepository()

    /**
     * Each backing stream is kept private and reassigned below to a read-only type, so only this
     * view model can push states.
     */
    private val mutablePayStatus = MutableUnStickyLiveData<OrderPayStatusUiState>(OrderPayStatusUiState())
    val payStatus: UnStickyLiveData<OrderPayStatusUiState> = mutablePayStatus


    /**
     * Starts as SUCCESS, so before closeOrder runs an observer sees a settled page rather than a
     * loading one.
     */
    private val mutablePageState = MutableUnStickyLiveData<PageState>(PageState.SUCCESS)
    val pageState: UnStickyLiveData<PageState> = mutablePageState

    private val mutablePageData = MutableUnStickyLiveData<SureOrderDataUiState>(SureOrderDataUiState())
    val pageData: UnStickyLiveData<SureOrderDataUiState> = mutablePageData

    /**
     * Both orderPackage and payAgain write here, so an observer cannot tell from the state alone
     * which call produced it.
     */
    private val mutablePayInfo = MutableUnStickyLiveData<OrderPackagePreCardBUiState>(
        OrderPackagePreCardBUiState()
    )
    val payInfo: UnStickyLiveData<OrderPackagePreCardBUiState> = mutablePayInfo

    /**
     * An empty or null-length orderNo does nothing at all: no LOADING is published and no request
     * is made.
     */
    fun closeOrder(orderNo: String) {
        if (!TextUtils.isEmpty(orderNo)) {
            mutablePageState.setValue(PageState.LOADING)
            viewModelScope.launch {
                val result = orderRepository.closeOrder(orderNo)
                if (result is ApiResult.Success) {
                    // A successful close carries no data, so only the bare SUCCESS state is
                    // published.
                    mutablePageState.setValue(PageState.SUCCESS)
                } else if (result is ApiResult.Error) {
                    mutablePageState.setValue(
                        PageState.ERROR.apply {
                            // A null exception message becomes an empty string so ErrorInfo always
                            // receives a non-null text.
                            setErrorInfo(ErrorInfo(
                                result.code,
                                result.exception.message ?: ""
                            ))
                        }
                    )
                }
            }
        }
    }

    /**
     * Four requests run concurrently after the iccid check, and the page succeeds only if both the
     * balance and the package-info results succeed with non-null data.
     */
    fun getPageData(
        agentPackageId: String,
        effectType: String,
        iccid: String,
        packageId: String
    ) {
        // Without an iccid no request is sent; the page goes straight to ERROR with the local code
        // "-6000" and a localized message.
        if (TextUtils.isEmpty(iccid)) {
            mutablePageData.setValue(
                SureOrderDataUiState(
                    pageState = PageState.ERROR.apply {
                        setErrorInfo(ErrorInfo(
                            "-6000",
                            ResourceUtils.getString(cn.lanretia.app.R.string.app_main_iccid_empty)
                        ))
                    }
                )
            )
            // Returning here keeps the LOADING state below from being published for an input that
            // can never load.
            return
        }
        mutablePageData.setValue(SureOrderDataUiState(pageState = PageState.LOADING))
        viewModelScope.launch {
            // Start all requests concurrently, then combine their results
            val balanceJson = JsonObject()
            balanceJson.addProperty("agentPackageId", agentPackageId)
            balanceJson.addProperty("iccid", iccid)
            // The balance and package-info bodies are built by hand as JSON strings with the
            // application/json media type.
            val balanceRequestBody =
                RequestBody.create("application/json".toMediaTypeOrNull(), balanceJson.toString())
            val balanceInfoAsync =
                async { orderRepository.queryBalance(balanceRequestBody) }

            val compositePayConfigAsync = async {
                orderRepository.getCompositePayConfig(iccid)
            }

            val packageInfoJson = JsonObject()
            packageInfoJson.addProperty("agentPackageId", agentPackageId)
            packageInfoJson.addProperty("iccid", iccid)
            packageInfoJson.addProperty("effectType", effectType)
            packageInfoJson.addProperty("packageId", packageId)
            val packageInfoRequestBody =
                RequestBody.create("application/json".toMediaTypeOrNull(), packageInfoJson.toString())
            val packageInfoAsync = async { orderRepository.queryPackageInfo(packageInfoRequestBody) }


            val payWaysAsync =
                async {
                    PayConfig.getPayWays()
                }

            val usableCouponListAsync = async {
                orderRepository.getUsableCouponList(agentPackageId, iccid, AppData.instance.mobile)
            }

            // The awaits run in a fixed order, but every request is already running, so the total
            // wait is roughly the slowest request rather than the sum.
            val balance = balanceInfoAsync.await()
            val packageInfo = packageInfoAsync.await()
            // Pay ways come straight from PayConfig and are used as returned, without any success
            // check.
            val payWays = payWaysAsync.await()
            val compositePayConfig = compositePayConfigAsync.await()
            val usableCouponList = usableCouponListAsync.await()

            // Comparing with true turns a failed request or a null flag into false, so composite
            // pay is offered only on an explicit true.
            val hasCompositePayFlag = compositePayConfig is ApiResult.Success && compositePayConfig.data == true
            // A failed coupon request is tolerated and shows as a null coupon list rather than
            // failing the page.
            val usableCouponListData =
                if (usableCouponList is ApiResult.Success) usableCouponList.data else null

            if (balance is ApiResult.Success && packageInfo is ApiResult.Success) {

                val balanceData = balance.data
                val packageInfoData = packageInfo.data
                // Both requests can succeed yet return null data; that case is shown as EMPTY
                // instead of ERROR.
                if (balanceData != null && packageInfoData != null) {
                    mutablePageData.setValue(
                        SureOrderDataUiState(
                            pageState = PageState.SUCCESS,
                            orderBalanceBean = balanceData,
                            packageInfo = packageInfoData,
                            payWays = payWays,
                            supportCompositePay = hasCompositePayFlag,
                            usableCoupon = usableCouponListData
                        )
                    )
                } else {
                    mutablePageData.setValue(SureOrderDataUiState(pageState = PageState.EMPTY))
                }
            } else {
                // Codes and messages of both failed requests are merged; if neither result is an
                // Error the code and message stay empty.
                var errorCode = ""
                var errorMsg = ""
                if (balance is ApiResult.Error) {
                    errorCode = balance.code
                    errorMsg = balance.exception.message ?: ""
                }

                if (packageInfo is ApiResult.Error) {
                    if (TextUtils.isEmpty(errorCode)) {
                        errorCode = "${packageInfo.code}"
                    } else {
                        // Example: balance fails with "500" and package info with "404", giving
                        // the code "500+404"; if only package info fails, the code is just "404".
                        errorCode += "+${packageInfo.code}"
                    }

                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = packageInfo.exception.message ?: ""
                    } else {
                        // Messages are joined with a newline and a space, e.g. "A" and "B" become
                        // "A\n B".
                        errorMsg += "\n " + (packageInfo.exception.message ?: "")
                    }
                }
                mutablePageData.setValue(
                    SureOrderDataUiState(
                        pageState = PageState.ERROR.apply {
                            setErrorInfo(ErrorInfo(
                                errorCode,
                                errorMsg
                            ))
                        }
                    )
                )
            }
        }
    }

    /**
     * Places the order; the result or error is published on payInfo, the same stream payAgain
     * uses.
     */
    fun orderPackage(
        autoRenewal: Boolean,
        effectType: String,
        iccid: String,
        packageId: String,
        payType: String,
        couponId: String,
        participateCardType: String,
    ) {
        mutablePayInfo.setValue(OrderPackagePreCardBUiState(PageState.LOADING))
        viewModelScope.launch {
            // All seven arguments are forwarded unchanged; no field is checked for emptiness
            // before the request.
            val result = orderRepository.orderPackagePreCardB(autoRenewal,effectType, iccid, packageId, payType,couponId,participateCardType)
            if (result is ApiResult.Success) {
                val data = result.data
                // A success with no payload is shown as EMPTY, so observers need not handle a
                // SUCCESS without data.
                if (data == null) {
                    mutablePayInfo.setValue(OrderPackagePreCardBUiState(PageState.EMPTY))
                } else {
                    mutablePayInfo.setValue(
                        OrderPackagePreCardBUiState(
                            PageState.SUCCESS,
                            data
                        )
                    )
                }
            } else if (result is ApiResult.Error) {
                // Code "214" is routed into repayMessage with the raw, possibly null, exception
                // message, and no ErrorInfo is attached.
                if (result.code == "214") {
                    mutablePayInfo.setValue(
                        OrderPackagePreCardBUiState(
                            PageState.ERROR,
                            repayMessage = result.exception.message
                        )
                    )
                } else {
                    mutablePayInfo.setValue(
                        OrderPackagePreCardBUiState(
                            PageState.ERROR.apply {
                                setErrorInfo(ErrorInfo(
                                    result.code,
                                    result.exception.message ?: ""
                                ))
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Unlike orderPackage, LOADING is published inside the coroutine, and an empty orderNo is
     * still sent to the repository.
     */
    fun payAgain(orderNo: String) {
        viewModelScope.launch {
            mutablePayInfo.setValue(OrderPackagePreCardBUiState(PageState.LOADING))
            val result = orderRepository.payOrderAgain(orderNo)
            if (result is ApiResult.Success) {
                val data = result.data
                if (data == null) {
                    mutablePayInfo.setValue(OrderPackagePreCardBUiState(PageState.EMPTY))
                } else {
                    mutablePayInfo.setValue(
                        OrderPackagePreCardBUiState(
                            PageState.SUCCESS,
                            data
                        )
                    )
                }
            } else if (result is ApiResult.Error) {
                // The same "214" split as in orderPackage applies, so both paths give observers
                // the same state shapes.
                if (result.code == "214") {
                    mutablePayInfo.setValue(
                        OrderPackagePreCardBUiState(
                            PageState.ERROR,
                            repayMessage = result.exception.message
                        )
                    )
                } else {
                    mutablePayInfo.setValue(
                        OrderPackagePreCardBUiState(
                            PageState.ERROR.apply {
                                setErrorInfo(ErrorInfo(
                                    result.code,
                                    result.exception.message ?: ""
                                ))
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * An empty orderNo is ignored without publishing any state, matching closeOrder.
     */
    fun queryOrderPayStatus(orderNo: String) {
        if (!TextUtils.isEmpty(orderNo)) {
            mutablePayStatus.setValue(OrderPayStatusUiState(PageState.LOADING))
            viewModelScope.launch {
                val result = orderRepository.queryOrderPayStatus(orderNo)
                if (result is ApiResult.Success) {
                    val data = result.data
                    if (data == null) {
                        mutablePayStatus.setValue(OrderPayStatusUiState(PageState.EMPTY))
                    } else {
                        mutablePayStatus.setValue(
                            OrderPayStatusUiState(
                                PageState.SUCCESS,
                                data
                            )
                        )
                    }
                } else if (result is ApiResult.Error) {
                    // Every error code here, including "214", goes through ErrorInfo; there is no
                    // repayMessage path for status queries.
                    mutablePayStatus.setValue(
                        OrderPayStatusUiState(
                            PageState.ERROR.apply {
                                setErrorInfo(ErrorInfo(
                                    result.code,
                                    result.exception.message ?: ""
                                ))
                            }
                        )
                    )
                }
            }
        }
    }
}
