/*
 * Exposes card, billing, version and pre-recharge-card lookups as suspend functions, so callers
 * must run them inside a coroutine. Every lookup except the card list and version takes an iccid
 * and hands it unchanged to the service. No state is kept between calls, so they can run in any
 * order.
 */
package com.talmefen.app.home.source

import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.CardInfoBean
import com.talmefen.app.home.bean.CardListBean
import com.talmefen.app.home.bean.CardMessageBean
import com.talmefen.app.home.bean.PreCardTipsBean
import com.talmefen.app.personal.bean.VersionBean
import com.milarix.basemvvm.base.repository.BaseRepository
import result.ApiResult

/**
 * Each method wraps one apiService call in safeApiCall, so callers get an ApiResult, not the raw
 * response.
 */
class HomeRepository: BaseRepository() {

    /**
     * 获取卡列表
     */
    suspend fun getCardList(): ApiResult<MutableList<CardListBean>> {
        return safeApiCall { HttpRequestManger.apiService.getCardList() }
    }

    /**
     * 获取卡信息
     */
    suspend fun getCardMsgV4(iccid: String): ApiResult<CardInfoBean> {
        // Returns the fuller CardInfoBean, while the home variant below returns CardMessageBean
        // for the same iccid.
        return safeApiCall { HttpRequestManger.apiService.getCardInfo(iccid) }
    }

    /**
     * 获取首页卡信息
     */
    suspend fun getCardMsgHome(iccid: String): ApiResult<CardMessageBean> {
        return safeApiCall { HttpRequestManger.apiService.getCardMessage(iccid) }
    }

    /**
     * 查询下次账单
     */
    suspend fun queryNextBillMsg(iccid: String): ApiResult<CardMessageBean> {
        return safeApiCall { HttpRequestManger.apiService.getNextBillMessage(iccid) }
    }


    /**
     * 查询下次账单
     */
    suspend fun queryNextBillMsgHome(iccid: String): ApiResult<CardMessageBean> {
        // Shares its doc comment with queryNextBillMsg but calls a separate mobile endpoint; both
        // yield CardMessageBean.
        return safeApiCall { HttpRequestManger.apiService.getMobileNextBillMessage(iccid) }
    }



    /**
     * 查询版本
     */
    suspend fun getVersion(): ApiResult<VersionBean> {
        // The platform argument is fixed, so this call has no caller input.
        return safeApiCall { HttpRequestManger.apiService.getAppVersion("android") }
    }

    /**
     * 查询预充值卡提示
     */
    suspend fun getPreCardTip(iccid: String): ApiResult<PreCardTipsBean> {
        return safeApiCall { HttpRequestManger.apiService.getCardTips(iccid) }
    }

    /**
     * 查询预充值卡标识信息
     */
    suspend fun getPreCardFlagInfo(iccid: String): ApiResult<CardListBean> {
        // Yields one CardListBean, the element type of getCardList's list.
        return safeApiCall { HttpRequestManger.apiService.getCardDetails(iccid) }
    }
}
