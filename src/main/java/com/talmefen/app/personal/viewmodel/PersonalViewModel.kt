/*
 * Backs the personal page by loading activity info, card info and pre-card balance, and by sending
 * the unbind call, with each result published through its own LiveData. Each loader starts one
 * request and returns at once. Results arrive later through the getters' LiveData, so views should
 * observe before calling. getActInfo runs in viewModelScope and sets its value, while the three
 * card calls go through request and post theirs. Depending on the call, a failure shows a toast,
 * posts null or is only logged.
 */
package com.talmefen.app.personal.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talmefen.app.base.MyApplication
import com.talmefen.app.base.network.AppData
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.CardInfoBean
import com.talmefen.app.home.source.CompanyRepository
import com.talmefen.app.personal.bean.CompanyInfoBean
import com.talmefen.app.personal.bean.PreCardBalanceBean
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import com.milarix.basemvvm.ext.request
import kotlinx.coroutines.launch
import toast.ToastHelper
import result.ApiResult

class PersonalViewModel : BaseViewModel() {

    /**
     * Hold the card, balance and unbind results; the getters hand them out as MutableLiveData, so
     * observers can also write to them.
     */
    private var cardInfo: MutableLiveData<CardInfoBean> = MutableLiveData()
    private var preCardBalance: MutableLiveData<PreCardBalanceBean> = MutableLiveData()
    private var unbindResult : MutableLiveData<Boolean> = MutableLiveData()

    private val companyRepository = CompanyRepository()
    /**
     * Starts with a placeholder bean of six empty strings, so observers get that value until
     * getActInfo succeeds; an error leaves it in place.
     */
    private val companyInfoLiveData = MutableUnStickyLiveData(
        CompanyInfoBean("", "", "", "", "", "")
    )
    /**
     * Same instance as companyInfoLiveData, exposed under the UnStickyLiveData type that
     * getCompanyInfo returns.
     */
    private val companyInfoState: UnStickyLiveData<CompanyInfoBean> = companyInfoLiveData


    fun getCompanyInfo(): UnStickyLiveData<CompanyInfoBean> {
        return companyInfoState
    }
    private val tag = "PersonalViewModel"
    fun getActInfo() {
        viewModelScope.launch {
            when (val apiResult = companyRepository.getActInfo()) {
                is ApiResult.Success -> {
                    // Cache the activity image URLs shown on the home and mine pages
                    AppData.instance.homePageActivityImageUrl = apiResult.data.homePageActivityImageUrl ?: ""
                    AppData.instance.minePageActivityImageUrl = apiResult.data.minePageActivityImageUrl ?: ""
                    companyInfoLiveData.setValue(apiResult.data)
                }

                is ApiResult.Error -> {
                    // Errors are only logged, so the cached image URLs and the company info keep
                    // their earlier values.
                    Log.e(tag, "in getActInfo error is ${apiResult.exception.message}")
                }

            }
        }
    }

    fun getCardInfoLiveData(): MutableLiveData<CardInfoBean> {
        return cardInfo;
    }

    fun getPreCardBalanceLiveData(): MutableLiveData<PreCardBalanceBean> {
        return preCardBalance;
    }

    fun getUnbindResultLiveData(): MutableLiveData<Boolean> {
        return unbindResult;
    }

    fun getPreCardMoneyByIccid(iccid: String) {
        // An empty ICCID sends no request and posts nothing.
        if (TextUtils.isEmpty(iccid)) return

        request({
            HttpRequestManger.apiService.getPreCardBalanceList(iccid)
        }, { response ->
            if (!response.isNullOrEmpty()) {
                // Only the first element of the returned list is published; an empty list leaves
                // the balance unset. postValue is used because the callback may run off the main
                // thread.
                getPreCardBalanceLiveData().postValue(response[0])
            }
        }, { exception ->
            ToastHelper(MyApplication.context, "${exception.errorMsg}").show()
        })
    }

    fun queryCardMsg(iccid: String) {
        request({
            HttpRequestManger.apiService.getCardInfo(iccid)
        }, { response ->
            if (response != null) {
                getCardInfoLiveData().postValue(response)
            } else {
                // A null body and a failed request both post null, so observers must treat null as
                // no card info.
                getCardInfoLiveData().postValue(null)
            }
        }, { exception ->
            getCardInfoLiveData().postValue(null)
        })
    }

    fun unbindCard(iccid: String) {
        request({
            HttpRequestManger.apiService.rebindWechat(iccid)
        }, { response ->
            getUnbindResultLiveData().postValue(true)
            ToastHelper(MyApplication.context, "解绑成功").show()
        }, { exception ->
            ToastHelper(MyApplication.context, "${exception.errorMsg}").show()
        })
    }
}
