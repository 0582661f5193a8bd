/*
 * Drives the promotion screens by sending activity recharge orders, fetching activity details and
 * recharge tiers, checking whether identity verification is needed and querying order payment
 * status. Recharge, detail and tier calls go through the base request helper and post their
 * results to plain LiveData fields, and rechargeLoading is raised and lowered around each
 * recharge. Identity checks and payment-status queries call repositories inside viewModelScope;
 * each emits LOADING first, then SUCCESS, EMPTY for null data, or ERROR. For ERROR, the error code
 * and message are attached to PageState.ERROR before that state is emitted.
 */
package com.talmefen.app.promotion.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.google.gson.JsonObject
import com.talmefen.app.base.MyApplication
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.PayInfoBean
import com.talmefen.app.promotion.bean.ActivityDetailBean
import com.talmefen.app.promotion.bean.CommonPromotionListBean
import com.talmefen.app.promotion.source.ActRepository
import com.talmefen.app.promotion.source.OrderRepository
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import com.milarix.basemvvm.ext.request
import errorinfo.ErrorInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import kotlinx.coroutines.launch
import toast.ToastHelper

class SalePromotionViewModel  : BaseViewModel() {
    //请求活动信息
    var activityDetail = MutableLiveData<ActivityDetailBean>()

    //充值档位 (CommonPromotionActivity)
    val promotionList = MutableLiveData<List<CommonPromotionListBean>>()

    //活动充值
    var payInfo = MutableLiveData<PayInfoBean>()
    /**
     * Receives a recharge failure message only when the error code is "214"; every other recharge
     * failure is shown as a toast instead.
     */
    var errorMessage = MutableLiveData<String>()
    /**
     * Set to true when a recharge starts and back to false on both success and failure.
     */
    var rechargeLoading = MutableLiveData<Boolean>()
    private val mutableOrderPayStatus = MutableUnStickyLiveData(OrderPayStatusUiState())
    /**
     * Exposed with its mutable type, so observers could also write to it, unlike checkActState,
     * which is exposed as read-only UnStickyLiveData.
     */
    val orderPayStatus: MutableUnStickyLiveData<OrderPayStatusUiState> = mutableOrderPayStatus
    private val orderRepository = OrderRepository()


    private val mutableCheckActState = MutableUnStickyLiveData(CheckActUiState())
    val checkActState: UnStickyLiveData<CheckActUiState> = mutableCheckActState
    private val actRepository = ActRepository()


    fun activityRecharge(
        activityMoneyConfigId: String,
        cardActivityId: String,
        money: String,
        payType: String,
        iccid: String,
        groupPackageId: String,
        certification: String,
    ) {
        // postValue is used here and in the callbacks, so this method does not have to be called
        // on the main thread.
        rechargeLoading.postValue(true)
        val obj = JsonObject()
        obj.addProperty("activityMoneyConfigId", activityMoneyConfigId)
        obj.addProperty("cardActivityId", cardActivityId)
        obj.addProperty("money", money)
        obj.addProperty("payType", payType)
        obj.addProperty("iccid", iccid)
        // The certificate and packageId keys are sent only when their values are non-empty. For
        // example, with both empty the body has 8 keys; with both set it has 10.
        if (!TextUtils.isEmpty(certification)) {
            obj.addProperty("certificate", certification)
        }
        obj.addProperty("orderSource", "示例应用")
        obj.addProperty("orderPayType", "1")
        obj.addProperty("alipay", true)
        if (!TextUtils.isEmpty(groupPackageId)) {
            obj.addProperty("packageId", groupPackageId)
        }
        // The JSON object is serialized once into an application/json body before the request
        // lambda captures it.
        val requestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), obj.toString())

        // The first lambda performs the call, the second handles the successful result and the
        // third handles the failure.
        request(
            { HttpRequestManger.apiService.createActivityRecharge(requestBody) },
            {
                rechargeLoading.postValue(false)
                payInfo.postValue(it)
            },
            {
                rechargeLoading.postValue(false)
                // Code "214" is passed to the screen through errorMessage. Any other code is shown
                // as a toast, and a null errorMsg would appear as the text "null".
                if (it.errCode == "214") {
                    errorMessage.postValue(it.errorMsg)
                } else {
                    ToastHelper(MyApplication.application, it.errorMsg.toString()).show()
                }
            })
    }

    fun checkIdentity(iccid: String, activityId: String) {
        // setValue runs synchronously, so observers see LOADING before the coroutine starts.
        mutableCheckActState.setValue(CheckActUiState(PageState.LOADING))
        viewModelScope.launch {
            when (val response =  actRepository.checkIdentity(iccid,activityId)) {
                is ApiResult.Success -> {
                    val needCheck = response.data
                    // A successful response with null data is reported as EMPTY, which keeps the
                    // default needCheck of true.
                    if (needCheck == null) {
                        mutableCheckActState.setValue(CheckActUiState(PageState.EMPTY))
                    } else {
                        mutableCheckActState.setValue(CheckActUiState(PageState.SUCCESS, needCheck))
                    }
                }
                is ApiResult.Error -> {
                    val exception = response.exception
                    // The code and message are stored on PageState.ERROR before ERROR is emitted,
                    // so an observer reading the state finds this call's error info. A null
                    // exception message becomes an empty string.
                    PageState.ERROR.setErrorInfo(
                        ErrorInfo(
                            response.code,
                            exception.message ?: ""
                        )
                    )
                                        mutableCheckActState.setValue(CheckActUiState(PageState.ERROR))
                }
            }
        }
    }

    /**
     * 获取营销活动详情
     */
    fun getSalePromotionDetail(activityId: String,iccid: String) {
        request(
            { HttpRequestManger.apiService.getActivityDetail(iccid,activityId) },
            {
                // A null body is ignored, so activityDetail keeps whatever value it held before.
                if (it != null) {
                    activityDetail.postValue(it)
                }
            },
            {
                ToastHelper(MyApplication.application, it.errorMsg.toString()).show()
            })
    }

    fun getPromotionList(activityId: String, iccid: String) {
        // No failure callback is passed here, so promotionList is not updated when the request
        // fails.
        request({ HttpRequestManger.apiService.getActivityMoneyConfigs(iccid, activityId) }, {
            promotionList.postValue(it)
        })
    }

    fun queryOrderPayStatus(orderNo: String) {
        // An empty order number returns before LOADING is emitted, so observers receive no new
        // state.
        if (TextUtils.isEmpty(orderNo)) return
        mutableOrderPayStatus.setValue(OrderPayStatusUiState(PageState.LOADING))
        viewModelScope.launch {
            when (val response = orderRepository.queryOrderPayStatus(orderNo)) {
                is ApiResult.Success -> {
                    val status = response.data
                    // Null status data is reported as EMPTY rather than SUCCESS.
                    if (status == null) {
                        mutableOrderPayStatus.setValue(OrderPayStatusUiState(PageState.EMPTY))
                    } else {
                        mutableOrderPayStatus.setValue(
                            OrderPayStatusUiState(
                                PageState.SUCCESS,
                                status
                            )
                        )
                    }
                }
                is ApiResult.Error -> {
                    val exception = response.exception
                    PageState.ERROR.setErrorInfo(
                        ErrorInfo(
                            response.code,
                            exception.message ?: ""
                        )
                    )
                    mutableOrderPayStatus.setValue(
                        OrderPayStatusUiState(
                            PageState.ERROR,
                        )
                    )
                }
            }
        }
    }


}
