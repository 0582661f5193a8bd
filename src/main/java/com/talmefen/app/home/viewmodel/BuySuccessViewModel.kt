/*
 * Loads card details for an ICCID and publishes them through cardInfo. Both an empty response and
 * a failed request post null, so observers see the same value in either case.
 */
package com.talmefen.app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.CardInfoBean
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.ext.request

class BuySuccessViewModel  : BaseViewModel() {
    val cardInfo = MutableLiveData<CardInfoBean?>()

    fun queryCardMsg(iccid: String) {
        request(
            { HttpRequestManger.apiService.getCardInfo(iccid) },
            { data ->
                if (data != null) {
                    // postValue lets this callback deliver from a non-main thread.
                    cardInfo.postValue(data)
                } else {
                    cardInfo.postValue(null)
                }
            },
            { e ->
                cardInfo.postValue(null)
            }
        )
    }
}
