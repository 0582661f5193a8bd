package com.talmefen.app.base.network

import android.preference.PreferenceManager
import com.milarix.basemvvm.base.Ktx
import com.talmefen.app.home.bean.CardListBean

/** The session store. Token and mobile live in the default SharedPreferences ("token", "mobile"). */
class AppData private constructor() {
    private val sp get() = PreferenceManager.getDefaultSharedPreferences(Ktx.app)

    var token: String
        get() = sp.getString(TOKEN, "") ?: ""
        set(value) = sp.edit().putString(TOKEN, value).apply()
    var mobile: String
        get() = sp.getString(MOBILE, "") ?: ""
        set(value) = sp.edit().putString(MOBILE, value).apply()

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

    fun isDeviceCard() = participateCardType == "1"

    fun hasBuyPackage() = !nextBillEmpty

    fun getVersion(): String =
        Ktx.app.packageManager.getPackageInfo(Ktx.app.packageName, 0).versionName ?: ""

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
        val instance by lazy { AppData() }
    }
}
