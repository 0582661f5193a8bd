/*
 * Backs a prepaid-card payment screen: it loads the order's pay info and the usable coupons,
 * places an order, asks to pay again for an existing order, checks pay status and closes orders.
 * The repository-based methods run in viewModelScope and wrap each ApiResult in a fresh un-sticky
 * UI state. Each state emits LOADING first, then SUCCESS, EMPTY or ERROR. The other methods use
 * the base request helper on HttpRequestManger.apiService and either post to plain MutableLiveData
 * or show a toast. orderPackage and payAgain both post to payInfo, so an observer sees whichever
 * result arrives last.
 */
package com.talmefen.app.personal.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.talmefen.app.base.MyApplication
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.PayInfoBean
import com.talmefen.app.home.bean.SelectCouponBean
import com.talmefen.app.home.viewmodel.OrderPayInfoUiState
import com.talmefen.app.promotion.source.OrderRepository
import com.talmefen.app.promotion.viewmodel.OrderPayStatusUiState
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import com.milarix.basemvvm.ext.request
import result.ApiResult
import errorinfo.ErrorInfo
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import toast.ToastHelper

class PreCardPayViewModel : BaseViewModel() {
    /**
     * Only closeOrder, queryOrderPayStatus and getOrderPayInfo go through this repository; the
     * other methods call the api service directly.
     */
    val repository = OrderRepository()

    /**
     * These are ordinary LiveData filled with postValue, so unlike the un-sticky states below, a
     * newly attached observer receives the last value again.
     */
    val couponList = MutableLiveData<List<SelectCouponBean>>()
    val payInfo = MutableLiveData<PayInfoBean>()
    /**
     * Only orderPackage toggles this flag: it sets true before the request and false in both the
     * success and failure callbacks.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Filled only from the errCode "214" branch of orderPackage.
     */
    val errorMessage = MutableLiveData<String>()

    /*
     * 查询支付状态
     * */
    private val payStatusState =
        MutableUnStickyLiveData(OrderPayStatusUiState())
    /**
     * This is exposed with its mutable type, unlike pageStateView and packageDetailView, so
     * observers hold a writable reference.
     */
    val payStatusLiveData: MutableUnStickyLiveData<OrderPayStatusUiState> =
        payStatusState // 不粘性，每次数据有改变，vm 传递给 v 层，都会回调到监听处（不接受旧数据）


    /**
     * Starts at SUCCESS, so nothing shows as loading until closeOrder runs.
     */
    private val pageState = MutableUnStickyLiveData(PageState.SUCCESS)
    val pageStateView: UnStickyLiveData<PageState> =
        pageState // 不粘性，每次数据有改变，vm 传递给 v 层，都会回调到监听处（不接受旧数据）

    private val packageDetailState =
        MutableUnStickyLiveData(OrderPayInfoUiState())
    val packageDetailView: UnStickyLiveData<OrderPayInfoUiState> =
        packageDetailState // 不粘性，每次数据有改变，vm 传递给 v 层，都会回调到监听处（不接受旧数据）


    /*
    * 关闭订单
    * */
    fun closeOrder(orderNo: String) {
        // An empty order number returns before LOADING is emitted, so observers see no change at
        // all.
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        // LOADING is set synchronously on the calling thread before the coroutine starts, because
        // setValue is used rather than postValue.
        pageState.setValue(PageState.LOADING)

        // The coroutine is cancelled together with the ViewModel.
        viewModelScope.launch {
            val result = repository.closeOrder(orderNo)
            // The success payload is ignored; only the page state changes. A result that is
            // neither Success nor Error leaves the state at LOADING.
            if (result is ApiResult.Success) {
                pageState.setValue(PageState.SUCCESS)
            } else if (result is ApiResult.Error) {
                // The code and message are attached to PageState.ERROR itself before it is
                // emitted; a null exception message becomes "".
                val state = PageState.ERROR
                state.setErrorInfo(
                    ErrorInfo(
                        result.code,
                        result.exception.message ?: ""
                    )
                )
                pageState.setValue(state)
            }
        }
    }


    /*
      * 查询支付状态
      * */
    fun queryOrderPayStatus(orderNo: String) {
        if (TextUtils.isEmpty(orderNo)) {
            return
        }

        // A new state object replaces the old one, so any earlier orderPayStatus is dropped while
        // the query runs.
        payStatusState.setValue(
            OrderPayStatusUiState(
                pageState = PageState.LOADING
            )
        )

        viewModelScope.launch {
            val result = repository.queryOrderPayStatus(orderNo)
            if (result is ApiResult.Success) {
                val data = result.data
                // A successful call with null data is shown as EMPTY, not as an error.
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
            } else if (result is ApiResult.Error) {
                val state = PageState.ERROR
                state.setErrorInfo(
                    ErrorInfo(
                        result.code,
                        result.exception.message ?: ""
                    )
                )
                payStatusState.setValue(
                    OrderPayStatusUiState(
                        pageState = state
                    )
                )
            }
        }
    }


    /**
     * Unlike closeOrder and queryOrderPayStatus, this method has no empty-argument guard; all four
     * values go to the repository unchanged.
     */
    fun getOrderPayInfo(
        agentPackageId: String,
        effectType: String,
        iccid: String,
        packageId: String
    ) {
        packageDetailState.setValue(
            OrderPayInfoUiState(
                pageState = PageState.LOADING
            )
        )
        viewModelScope.launch {
            val result = repository.queryOrderPayInfo(agentPackageId, effectType, iccid, packageId)
            if (result is ApiResult.Success) {
                val data = result.data
                // Null data maps to EMPTY, and orderPayInfo is only set together with
                // SUCCESS.
                if (data == null) {
                    packageDetailState.setValue(
                        OrderPayInfoUiState(
                            pageState = PageState.EMPTY
                        )
                    )
                } else {
                    packageDetailState.setValue(
                        OrderPayInfoUiState(
                            pageState = PageState.SUCCESS,
                            orderPayInfo = data
                        )
                    )
                }
            } else if (result is ApiResult.Error) {
                val state = PageState.ERROR
                state.setErrorInfo(
                    ErrorInfo(
                        result.code,
                        result.exception.message ?: ""
                    )
                )
                packageDetailState.setValue(
                    OrderPayInfoUiState(
                        pageState = state
                    )
                )
            }
        }
    }

    fun getCouponList(iccid: String) {
        // The request helper takes three lambdas: the call, the success handler and the failure
        // handler.
        request(
            { HttpRequestManger.apiService.getAvailableCouponList(iccid) },
            {
                // A null list is skipped, so couponList keeps its previous value.
                if (it != null) {
                    couponList.postValue(it)
                }
            },
            {
                // Failures only show a toast; observers of couponList are not notified.
                ToastHelper(MyApplication.application, it.errorMsg.toString()).show()
            }
        )
    }

    fun orderPackage(
        effectType: String,
        iccid: String,
        packageId: String,
        payType: String,
        couponId: String,
        prechargeConfigId: String
    ) {
        // postValue lets this run from any thread; the flag is raised before the body is built.
        loading.postValue(true)
        // Every field is a string except alipay, which is always the literal true. An empty
        // couponId or prechargeConfigId is still sent as given.
        val jsonObject = JsonObject()
        jsonObject.addProperty("effectType", effectType)
        jsonObject.addProperty("payType", payType)
        jsonObject.addProperty("iccid", iccid)
        jsonObject.addProperty("packageId", packageId)
        jsonObject.addProperty("couponId", couponId)
        jsonObject.addProperty("prechargeConfigId", prechargeConfigId)
        jsonObject.addProperty("alipay", true)
        jsonObject.addProperty("orderSource", "通信盟")
        // The object is serialised to a JSON string and sent with an application/json content
        // type.
        val requestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())

        request(
            { HttpRequestManger.apiService.orderPackage(requestBody) },
            {
                // Loading is cleared in both callbacks, so the indicator stops once either one
                // runs.
                loading.postValue(false)
                payInfo.postValue(it)
            },
            {
                loading.postValue(false)
                // 214 错误交给页面处理，其余直接提示
                if (it.errCode == "214") {
                    // The raw errorMsg goes to the page, which decides how to show it.
                    errorMessage.postValue(it.errorMsg)
                } else {
                    ToastHelper(MyApplication.application, it.errorMsg.toString()).show()
                }
            }
        )
    }

    /**
     * Posts to the same payInfo as orderPackage, but sets no loading flag and has no errorMessage
     * path; failures only show a toast.
     */
    fun payAgain(orderNo: String) {
        request(
            { HttpRequestManger.apiService.payAgain(orderNo) },
            {
                payInfo.postValue(it)
            },
            {
                ToastHelper(MyApplication.application, it.errorMsg.toString()).show()
            }
        )
    }
}
