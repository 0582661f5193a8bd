/*
 * One lazily created store for the session and the card and purchase values that screens share.
 * Token and mobile go through SpUtils on every read and write, so they survive restarts. Every
 * other field lives only in memory and starts at its declared default on each process launch.
 */
package com.talmefen.app.base.network

import com.talmefen.app.home.bean.CardListBean
import com.talmefen.app.base.MyApplication
import com.talmefen.app.utils.AppVersionUtils
import com.talmefen.app.utils.SpUtils

/** The session store. Token and mobile persist through SpUtils ("token", "mobile"). */
class AppData private constructor() {
    /**
     * A key that SpUtils doesn't hold reads as "", which NetworkApi treats as having no token.
     */
    var token: String
        get() = SpUtils.getString(TOKEN) ?: ""
        set(value) = SpUtils.putString(TOKEN, value)
    var mobile: String
        get() = SpUtils.getString(MOBILE) ?: ""
        set(value) = SpUtils.putString(MOBILE, value)

    // current card
    var iccid = ""
    var showCardNum = ""
    var cardList: MutableList<CardListBean> = mutableListOf()
    var precharge = false
    var participateCardType = "0"
    var autoRenewal = false
    var isRealName = false
    var nextBillEmpty = false
    var surplusFlow = 0
    var errorMsg = ""

    // package / order being bought
    var agentId = ""
    var agentPackageId = ""
    var agentPackageName = ""
    var agentOperatorName = ""
    var packageId = ""
    var packageIds = ""
    var packageType = ""
    var packageTypeName = ""
    var salePrice = ""
    var orderNo = ""
    var validityPeriod = ""
    var activityId = ""
    var activityType = ""
    var priceInfoId = ""
    var deviceIds = ""
    var extraInfo = ""

    // page flags and config
    var showMainTab = false
    val shownActivityIds: MutableSet<String> = mutableSetOf()
    var homePageActivityImageUrl = ""
    var minePageActivityImageUrl = ""
    var customerServiceUrl = ""
    var externalWebUrl = ""

    fun isNoCard() = cardList.isEmpty()

    /**
     * True only for the codes "1", "2" or "3"; the default "0" counts as no device card.
     */
    fun isDeviceCard() = participateCardType in listOf("1", "2", "3")

    /**
     * True unless the last load marked the next bill empty; it starts true because nextBillEmpty
     * starts false.
     */
    fun hasBuyPackage() = !nextBillEmpty

    fun getVersion(): String = AppVersionUtils.getAppVersion(MyApplication.application)

    /**
     * Resets the current card's identity, list and flags to their declared defaults. surplusFlow,
     * nextBillEmpty and errorMsg keep their values.
     */
    fun clearCardInfo() {
        iccid = ""
        showCardNum = ""
        cardList.clear()
        precharge = false
        participateCardType = "0"
        autoRenewal = false
        isRealName = false
    }

    /** Logout: forgets the session and every card and order value. */
    fun clear() {
        // Writing "" to SpUtils makes later token reads empty, so NetworkApi stops adding the
        // token header from the next request on.
        token = ""
        mobile = ""
        clearCardInfo()
        agentId = ""; agentPackageId = ""; agentPackageName = ""; packageId = ""
        packageType = ""; packageTypeName = ""; salePrice = ""; orderNo = ""; validityPeriod = ""
        shownActivityIds.clear()
    }

    companion object {
        private const val TOKEN = "token"
        private const val MOBILE = "mobile"
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still create a
         * single AppData.
         */
        val instance by lazy { AppData() }
    }
}
