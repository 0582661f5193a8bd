/*
 * Loads purchase orders for the iccid held in AppData through a shared list base class, and
 * handles two per-order actions: closing an order and paying again. Both actions call the
 * repository inside viewModelScope. Success is posted to LiveData for observers, and errors appear
 * only as a toast of the exception message.
 */
package com.talmefen.app.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.talmefen.app.base.MyApplication
import com.talmefen.app.base.list.SimpleBaseListViewModel
import com.talmefen.app.base.network.AppData
import com.talmefen.app.home.bean.PayInfoBean
import com.talmefen.app.personal.bean.OrderListModel
import com.talmefen.app.personal.source.TrafficBuyRecordRepository
import kotlinx.coroutines.launch
import toast.ToastHelper

class TrafficBuyRecordViewModel : SimpleBaseListViewModel<OrderListModel>() {

    private val repository = TrafficBuyRecordRepository()

    val closeResult = MutableLiveData<Boolean>()
    var payInfo = MutableLiveData<PayInfoBean>()

    /**
     * Supplies the list fetch to the base class, reading the iccid from AppData on each call, so
     * changing that value changes which orders load.
     */
    override suspend fun fetchList(): ApiResult<List<OrderListModel>> {
        return repository.getList(AppData.instance.iccid)
    }

    /**
     * 关闭订单
     */
    fun closeOrder(orderNo: String) {
        viewModelScope.launch {
            when (val result = repository.closeOrder(orderNo)) {
                is ApiResult.Success -> {
                    // Only true is posted; a failed close leaves closeResult untouched.
                    closeResult.postValue(true)
                }
                is ApiResult.Error -> {
                    ToastHelper(MyApplication.application, result.exception.message ?: "").show()
                }
            }
        }
    }

    /**
     * 继续支付
     */
    fun payAgain(orderNo: String) {
        viewModelScope.launch {
            when (val result = repository.payAgain(orderNo)) {
                is ApiResult.Success -> {
                    // Hands the repository's payment details to payInfo observers; on error
                    // payInfo keeps its last value.
                    payInfo.postValue(result.data)
                }
                is ApiResult.Error -> {
                    ToastHelper(MyApplication.application, result.exception.message ?: "").show()
                }
            }
        }
    }

}
