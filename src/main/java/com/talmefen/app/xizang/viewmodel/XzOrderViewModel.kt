/*
 * Backs a card order form: it loads the area list, loads card board info together with the areas,
 * submits pre-order details, and sends a verification code. Each operation has its own unsticky
 * LiveData, which is first set to LOADING. A coroutine in viewModelScope then calls a repository
 * and maps the ApiResult to a PageState. The operations share no state other than the two
 * repositories, so they can run in any order or at the same time.
 */
package com.talmefen.app.xizang.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmefen.app.area.bean.AreaBean
import result.ApiResult
import errorinfo.ErrorInfo
import com.talmefen.app.repository.TextMessageRepository
import com.talmefen.app.xizang.bean.XzCardBoardInfo
import com.talmefen.app.xizang.source.XzCardRepository
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.databind.BooleanObservableField
import com.milarix.basemvvm.callback.databind.StringObservableField
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class XzOrderViewModel : ViewModel() {
    private val messageRepository = TextMessageRepository()
    private val xzCardRepository = XzCardRepository()

    private val _sendMsgUiState = MutableUnStickyLiveData(PageState.SUCCESS)
    val sendMsgUiState: UnStickyLiveData<PageState> = _sendMsgUiState

    private val _submitInfoUiState = MutableUnStickyLiveData(XzSubmitUiState())
    val submitInfoUiState: UnStickyLiveData<XzSubmitUiState> = _submitInfoUiState

    private val _areaUiState = MutableUnStickyLiveData(AreaUiState())
    val areaUiState: UnStickyLiveData<AreaUiState> = _areaUiState


    private val _xzOrderAndAreaUiState =
        MutableUnStickyLiveData(XzOrderAndAreaUiState())
    val xzOrderAndAreaUiState: UnStickyLiveData<XzOrderAndAreaUiState> = _xzOrderAndAreaUiState


    var countdown = BooleanObservableField()
    var countdownString = StringObservableField()

    /**
     * Only a null payload counts as EMPTY. An empty area list still arrives as SUCCESS, carrying
     * an empty list.
     */
    fun getArea() {
        // 开始请求时，将状态设置为 LOADING
        _areaUiState.value = AreaUiState(PageState.LOADING)
        viewModelScope.launch {
            when (val result = xzCardRepository.getArea()) {
                is ApiResult.Success -> {
                    val data = result.data
                    if (data == null) {
                        // 成功但数据为空，设置为 EMPTY 状态
                        _areaUiState.value = AreaUiState(PageState.EMPTY)
                    } else {
                        // 成功且有数据，设置为 SUCCESS 状态并传递数据
                        _areaUiState.value = AreaUiState(PageState.SUCCESS, data)
                    }
                }

                is ApiResult.Error -> {
                    // 访问结果后发生错误，设置为 ERROR 状态并传递错误信息
                    result.exception.printStackTrace()
                    // The error carries the repository's result code and the exception message. A
                    // null message becomes an empty string.
                    val errorState = PageState.ERROR.apply {
                        setErrorInfo(ErrorInfo(result.code, result.exception.message ?: ""))
                    }
                    _areaUiState.value = AreaUiState(errorState)
                }
            }
        }
    }


    /**
     * Fetches board info and areas for one phone number and publishes both in a single combined
     * state.
     */
    fun getInfo(phoneNum: String) {
        _xzOrderAndAreaUiState.value = XzOrderAndAreaUiState(PageState.LOADING)
        viewModelScope.launch {
            // Both requests start before either is awaited, so they run concurrently. The total
            // wait is roughly the longer of the two, not their sum.
            val boardInfoAsync = async { xzCardRepository.getCardBoardInfo(phoneNum) }
            val areaAsync = async { xzCardRepository.getArea() }
            val orderResult = boardInfoAsync.await()
            val areaResult = areaAsync.await()
            // Failed requests are not reported separately. A failed order leaves orderBean null
            // and a failed area call leaves an empty list, while the published state is still
            // SUCCESS.
            var orderBean: XzCardBoardInfo? = null
            var areaBean: List<AreaBean> = ArrayList();
            if (orderResult is ApiResult.Success) {
                orderBean = orderResult.data
            }
            if (areaResult is ApiResult.Success) {
                // A successful response with null data also falls back to an empty list. Observers
                // therefore always receive a non-null list.
                areaBean = areaResult.data ?: ArrayList()
            }
            _xzOrderAndAreaUiState.value =
                XzOrderAndAreaUiState(PageState.SUCCESS, orderBean, areaBean)

        }
    }

    fun preSubmitInfo(
        address: String, city: String, code: String, county: String,
        iccid: String, idNumber: String, mobile: String,
        name: String, province: String
    ) {
        viewModelScope.launch {
            // Unlike the other operations, LOADING is assigned inside the launched coroutine
            // rather than before the launch.
            _submitInfoUiState.value = XzSubmitUiState(PageState.LOADING)
            when (val result = xzCardRepository.preSubmitInfo(
                 address,
                 city,
                 code,
                 county,
                 iccid,
                 idNumber,
                 mobile,
                 name,
                province
            )) {
                is ApiResult.Success -> {
                    val data = result.data

                    // TextUtils.isEmpty is true for both null and "". For example, "" or null
                    // gives EMPTY, while "abc" gives SUCCESS. The else branch therefore only sees
                    // non-null text, which the !! below relies on.
                    if (TextUtils.isEmpty(data)) {
                        _submitInfoUiState.value =
                            XzSubmitUiState(PageState.EMPTY)
                    } else {
                        _submitInfoUiState.value =
                            XzSubmitUiState(PageState.SUCCESS, data!!)
                    }
                }

                is ApiResult.Error -> {
                    // The failure maps to ERROR with the same code and message handling as in
                    // getArea.
                    _submitInfoUiState.value =
                        XzSubmitUiState(PageState.ERROR.apply {
                            setErrorInfo(ErrorInfo(
                                result.code, result.exception.message
                                    ?: ""
                            ))
                        })
                }
            }

        }
    }

    /**
     * The state begins as SUCCESS, so observers see a settled state before any send. Only the
     * outcome is published here; no response data is kept.
     */
    fun sendVerificationCode(phone: String) {
        _sendMsgUiState.value = PageState.LOADING
        viewModelScope.launch {
            when (val result = messageRepository.sendVerificationCode(phone)) {
                is ApiResult.Success -> {
                    _sendMsgUiState.value = PageState.SUCCESS
                }

                is ApiResult.Error -> {
                    _sendMsgUiState.value = PageState.ERROR.apply {
                        setErrorInfo(ErrorInfo(
                            result.code, result.exception.message
                                ?: ""
                        ))
                    }
                }

            }
        }
    }


}
