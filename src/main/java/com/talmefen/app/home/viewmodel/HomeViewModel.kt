/*
 * Drives the home screen. It loads the user's card list, picks the current card, and fetches that
 * card's details and next bill. Each result is published as a page state for the UI to observe.
 * Every loader writes its result to a private live-data holder, which is exposed read-only, and
 * also to the shared AppData singleton; later steps read values such as the selected iccid and
 * participateCardType back from there. The usual order is loadData, which selects a card, followed
 * by getCardInfoAndNextBill for that card. The two detail loads run side by side and share loading
 * flags that gate the card-switch button.
 */
package com.talmefen.app.home.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lanretia.app.R
import com.google.gson.JsonObject
import com.talmefen.app.base.network.AppData
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.CardInfoBean
import com.talmefen.app.home.bean.CardListBean
import com.talmefen.app.home.bean.CardMessageBean
import com.talmefen.app.home.bean.PreCardTipsBean
import com.talmefen.app.home.source.CompanyRepository
import com.talmefen.app.home.source.HomeRepository
import com.talmefen.app.personal.bean.CompanyInfoBean
import com.talmefen.app.personal.bean.VersionBean
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.SpUtils
import com.talmefen.app.utils.StringUtils
import com.milarix.basemvvm.base.uistate.PageState
import result.ApiResult
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import errorinfo.ErrorInfo
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Work is launched in viewModelScope, so pending requests are cancelled when the view model is
 * cleared.
 */
class HomeViewModel : ViewModel() {
    private val logTag = "HomeViewModel"

    // 数据仓库
    private val homeRepository = HomeRepository()
    private val companyRepository = CompanyRepository()

    /**
     * Each screen state below sits in a private mutable holder exposed through a read-only view,
     * so only this view model can publish new states.
     */
    private val _cardListUiState = MutableUnStickyLiveData(HomeUiState())
    val cardListUiState: UnStickyLiveData<HomeUiState> = _cardListUiState

    private val _cardInfoUiState = MutableUnStickyLiveData(CardInfoV4UiState())
    val cardInfoUiState: UnStickyLiveData<CardInfoV4UiState> = _cardInfoUiState

    private val _cardNextBillUiState = MutableUnStickyLiveData(NextBillMsgUiState())
    val cardNextBillUiState: UnStickyLiveData<NextBillMsgUiState> = _cardNextBillUiState

    private val _preCardTips = MutableUnStickyLiveData(PreCardTipsBean())
    val preCardTips: UnStickyLiveData<PreCardTipsBean> = _preCardTips

    private val _switchButtonState = MutableUnStickyLiveData(SwitchCardButtonUiState())
    val switchButtonState: UnStickyLiveData<SwitchCardButtonUiState> = _switchButtonState
    private val mutableCompanyInfo =
        MutableUnStickyLiveData(CompanyInfoBean("", "", "", "", "", ""))
    val companyInfo: UnStickyLiveData<CompanyInfoBean> = mutableCompanyInfo

    private val _uiState = MutableUnStickyLiveData(BuyButtonUiState())
    val pageState: UnStickyLiveData<BuyButtonUiState> = _uiState

    /**
     * Unlike the holders above, this one is public and mutable, and getVersion fills it with
     * postValue instead of setting the value.
     */
    var versionLiveData = MutableLiveData<VersionBean>()
    fun getActInfo() {
        viewModelScope.launch {
            when (val result = companyRepository.getActInfo()) {
                is ApiResult.Success -> {
                    // Missing image URLs are stored as empty strings, so AppData never holds null
                    // for them; the whole bean is then published to companyInfo.
                    AppData.instance.homePageActivityImageUrl = result.data.homePageActivityImageUrl ?: ""
                    AppData.instance.minePageActivityImageUrl = result.data.minePageActivityImageUrl ?: ""
                    mutableCompanyInfo.value = result.data
                }

                is ApiResult.Error -> {
                    // Errors are only logged, so the previously published company info stays in
                    // place.
                    Log.e(logTag, "in getActInfo error is ${result.exception.message}")
                }
            }
        }
    }

    /**
     * Each flag is true while its request is in flight; updateSwitchButton enables card switching
     * only when both are false.
     */
    private var isCardInfoLoading = false
    private var isCardNextBillLoading = false

    suspend fun getCardInfo(iccid: String) {
        // An empty iccid publishes ERROR at once, without touching the loading flags or the
        // button.
        if (TextUtils.isEmpty(iccid)) {
            _cardInfoUiState.value = CardInfoV4UiState(
                pageState = PageState.ERROR
            )
            return
        }
        // The flag is raised and the button refreshed before the request, so the user cannot
        // switch cards while details are being fetched.
        isCardInfoLoading = true
        updateSwitchButton()
        // Both stay false unless a non-null card arrives, so an error or a null card skips the
        // pre-charge tip request below.
        var isPrecharge = false
        var needReplaceCard = false
        Log.d(logTag, "start getCardMsg set _cardInfoUiState LOADING")
        _cardInfoUiState.value = CardInfoV4UiState(
            pageState = PageState.LOADING
        )

        val getCardMsgV4Result = homeRepository.getCardMsgV4(iccid)
        when (getCardMsgV4Result) {
            is ApiResult.Success -> {
                val cardInfoBean = getCardMsgV4Result.data
                // A successful call with no data is shown as EMPTY with no card info.
                if (cardInfoBean == null) {
                    Log.d(logTag, "getCardMsg EMPTY set _cardInfoUiState")
                    _cardInfoUiState.value = CardInfoV4UiState(pageState = PageState.EMPTY)
                } else {
                    Log.d(logTag, "getCardMsg SUCCESS set _cardInfoUiState")
                    AppData.instance.agentId = cardInfoBean.agentId ?: ""
                    isPrecharge = cardInfoBean.precharge
                    // Either replacement step counts; this value is used only to decide whether to
                    // skip the tip request.
                    needReplaceCard =
                        cardInfoBean.needReplaceCardFirstStep() || cardInfoBean.needReplaceCardSecondStep()
                    AppData.instance.precharge = isPrecharge
                    // A card with no used and no remaining flow is shown as EMPTY but still
                    // carries its info. For example, flowLeave 0 with flowUsed 0 gives EMPTY,
                    // while flowLeave 0 with flowUsed 3 gives SUCCESS.
                    if (cardInfoBean.flowLeave > 0 || cardInfoBean.flowUsed > 0) {
                        _cardInfoUiState.value = CardInfoV4UiState(
                            pageState = PageState.SUCCESS, cardInfo = cardInfoBean
                        )
                    } else {
                        _cardInfoUiState.value = CardInfoV4UiState(
                            pageState = PageState.EMPTY, cardInfo = cardInfoBean
                        )
                    }
                }
            }

            is ApiResult.Error -> {
                Log.d(logTag, "getCardMsg Error set _cardInfoUiState")
                // The result's error code and message are attached to the ERROR state; a null
                // message becomes an empty string.
                _cardInfoUiState.value = CardInfoV4UiState(
                    pageState = PageState.ERROR.apply {
                        setErrorInfo(
                            ErrorInfo(
                                getCardMsgV4Result.code, getCardMsgV4Result.exception.message ?: ""
                            )
                        )
                    }, cardInfo = null
                )
            }
        }

        // Tips are fetched only for a pre-charged card that needs no replacement, using the iccid
        // held in AppData rather than the parameter; an error or null data leaves preCardTips
        // unchanged.
        if (isPrecharge && !needReplaceCard) {
            Log.d(logTag, "getPreCardTip")
            val getPreCardTipResult = homeRepository.getPreCardTip(AppData.instance.iccid)
            when (getPreCardTipResult) {
                is ApiResult.Success -> {
                    getPreCardTipResult.data?.let {
                        _preCardTips.value = it
                    }
                }

                is ApiResult.Error -> {

                }
            }
        }
        // The flag is cleared only after the tip request returns, so the button stays disabled
        // until then too.
        isCardInfoLoading = false
        updateSwitchButton()
    }

    suspend fun getCardNextBill(iccid: String) {
        if (TextUtils.isEmpty(iccid)) {
            _cardNextBillUiState.value = NextBillMsgUiState(
                pageState = PageState.ERROR, nextBillMsg = null
            )
            return
        }
        isCardNextBillLoading = true
        updateSwitchButton()
        _cardNextBillUiState.value = NextBillMsgUiState(
            pageState = PageState.LOADING,
            nextBillMsg = null
        )
        when (val queryNextBillMsgAsyncResult = homeRepository.queryNextBillMsg(iccid)) {
            is ApiResult.Success -> {
                val cardMessageBean = queryNextBillMsgAsyncResult.data
                // Auto-renewal is settled from the stored participateCardType before the bill is
                // examined. "1" means on, while "0" and unknown values mean off. "2" or "3" asks
                // the server through getPreCardFlagInfo, which suspends and so delays publishing
                // the bill state.
                when (AppData.instance.participateCardType) {
                    "0" -> {
                        AppData.instance.autoRenewal = false
                    }

                    "1" -> {
                        AppData.instance.autoRenewal = true
                    }

                    "2", "3" -> {
                        getPreCardFlagInfo(iccid)
                    }

                    else -> {
                        AppData.instance.autoRenewal = false
                    }
                }
                // A missing bill is recorded in AppData as empty and shown as EMPTY.
                if (cardMessageBean == null) {
                    AppData.instance.nextBillEmpty = true
                    _cardNextBillUiState.value = NextBillMsgUiState(
                        pageState = PageState.EMPTY,
                        nextBillMsg = null
                    )
                } else {
                    // Remaining flow is stored even when the bill counts as empty. For example,
                    // flowUsed 0 with flowLeave 0 sets nextBillEmpty to true and shows EMPTY with
                    // the bean, while flowLeave 5 sets it to false and shows SUCCESS.
                    AppData.instance.surplusFlow = cardMessageBean.flowLeave
                    AppData.instance.nextBillEmpty =
                        !(cardMessageBean.flowUsed > 0 || cardMessageBean.flowLeave > 0)
                    if (AppData.instance.nextBillEmpty) {
                        _cardNextBillUiState.value = NextBillMsgUiState(
                            pageState = PageState.EMPTY,
                            nextBillMsg = cardMessageBean
                        )
                    } else {
                        _cardNextBillUiState.value = NextBillMsgUiState(
                            pageState = PageState.SUCCESS,
                            nextBillMsg = cardMessageBean
                        )
                    }
                }
            }

            is ApiResult.Error -> {
                // A failed query also marks the bill as empty in AppData, so later readers treat
                // it like a missing bill.
                AppData.instance.nextBillEmpty = true
                _cardNextBillUiState.value = NextBillMsgUiState(
                    pageState = PageState.ERROR.apply {
                        setErrorInfo(
                            ErrorInfo(
                                queryNextBillMsgAsyncResult.code,
                                queryNextBillMsgAsyncResult.exception.message ?: ""
                            )
                        )
                    }, nextBillMsg = null
                )
            }
        }
        isCardNextBillLoading = false
        updateSwitchButton()
    }

    /**
     * An error, a null response or a false flag all leave auto-renewal off.
     */
    private suspend fun getPreCardFlagInfo(iccid: String) {
        val result = homeRepository.getPreCardFlagInfo(iccid)
        when (result) {
            is ApiResult.Success -> {
                AppData.instance.autoRenewal = result.data?.autoRenewal == true
            }

            is ApiResult.Error -> {
                AppData.instance.autoRenewal = false
            }
        }
    }

    fun getVersion() {
        viewModelScope.launch {
            when (val result = homeRepository.getVersion()) {
                is ApiResult.Success -> {
                    // A null bean and errors are only logged, so observers of versionLiveData
                    // receive nothing in those cases.
                    if (result.data == null) {
                        Log.d(logTag, "getVersion versionBean is null")
                    } else {
                        versionLiveData.postValue(result.data)
                    }
                }

                is ApiResult.Error -> {
                    Log.d(logTag, "getVersion Error")
                }
            }
        }
    }

    private suspend fun getCardList() {
        // LOADING is published with an empty list first, so the UI drops the old cards while the
        // request runs.
        _cardListUiState.value = HomeUiState(
            pageState = PageState.LOADING, cardList = arrayListOf()
        )
        Log.d(logTag, "start getCardList")
        when (val getCardListResult = homeRepository.getCardList()) {
            is ApiResult.Success -> {
                val cardList = getCardListResult.data
                // A null or empty list clears card info in AppData but is reported as SUCCESS with
                // an empty list, not as EMPTY.
                if (cardList == null || cardList.isEmpty()) {
                    AppData.instance.clearCardInfo()
                    _cardListUiState.value = HomeUiState(
                        pageState = PageState.SUCCESS, cardList = arrayListOf()
                    )
                } else {
                    // The iccid that selectCard saved decides which card is restored. With a list
                    // of [B, A]: a saved "A" selects A, a saved "C" clears the stored value and
                    // selects B, and nothing saved selects B. Every match is selected, so with
                    // duplicate iccids the last one wins.
                    val iccidFromSp = SpUtils.getString("iccid")
                    if (TextUtils.isEmpty(iccidFromSp)) {
                        selectCard(cardList[0])
                    } else {
                        var isFindCard = false
                        cardList.forEach {
                            if (iccidFromSp == it.iccid) {
                                selectCard(it)
                                isFindCard = true
                            }
                        }
                        if (!isFindCard) {
                            SpUtils.putString("iccid", "")
                            selectCard(cardList[0])
                        }
                    }
                    // The list and the selected card are in AppData before SUCCESS is published,
                    // so observers reacting to it can read both.
                    AppData.instance.cardList = cardList
                    _cardListUiState.value = HomeUiState(
                        pageState = PageState.SUCCESS, cardList = cardList
                    )
                }
            }

            is ApiResult.Error -> {
                _cardListUiState.value = HomeUiState(
                    pageState = PageState.ERROR.apply {
                        setErrorInfo(
                            ErrorInfo(
                                getCardListResult.code, getCardListResult.exception.message ?: ""
                            )
                        )
                    }, cardList = arrayListOf()
                )
            }
        }
    }

    /**
     * The two loads run as separate coroutines, so neither waits for the other, and each clears
     * only its own flag. For example, if details finish first, their flag goes false while the
     * bill flag is still true, so the button stays disabled until the bill also finishes.
     */
    fun getCardInfoAndNextBill(iccid: String) {
        viewModelScope.launch {
            getCardInfo(iccid)
        }
        viewModelScope.launch {
            getCardNextBill(iccid)
        }
    }

    fun loadData() {
        viewModelScope.launch {
            getCardList()
        }
    }

    fun reportDeviceToken() {
        // The body is built before launching, so it uses the mobile number and stored device token
        // as they are at call time.
        val json = JsonObject()
        json.addProperty("appUserId", AppData.instance.mobile)
        json.addProperty("deviceToken", SpUtils.getString("umeng_device_token"))
        json.addProperty("reportType", "1")
        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), json.toString())
        viewModelScope.launch {
            runCatching {
                HttpRequestManger.apiService.reportDeviceToken(requestBody)
            }.onSuccess {
                Log.d(logTag, "reportDeviceToken success")
            }.onFailure {
                Log.e(logTag, "reportDeviceToken fail e is $it")
                it.printStackTrace()
            }
        }
    }

    fun updateSwitchButton() {
        // 条件：卡详情和账单都不在加载状态
        val shouldBeEnabled = !isCardInfoLoading && !isCardNextBillLoading
        // 如果已经是这个状态，就不要重复发送
        if (_switchButtonState.value?.clickable == shouldBeEnabled) return

        // Enabled uses the app color and normal background, and disabled uses the grey tip color
        // and the unclickable background. The color is resolved to a value here, while the
        // background is passed on as a resource id.
        val colorRes = if (shouldBeEnabled) R.color.app_color else R.color.grey_text_color_tip
        val bgRes =
            if (shouldBeEnabled) R.drawable.bg_switch_button else R.drawable.bg_switch_button_unclickable

        val newState = SwitchCardButtonUiState(
            shouldBeEnabled, ResourceUtils.getColor(colorRes), bgRes
        )
        _switchButtonState.value = newState
    }

    /**
     * Writes the chosen card into AppData and saves its iccid, so getCardList can restore it on
     * the next load. A null precharge or autoRenewal becomes false, and a missing
     * participateCardType becomes "0", which getCardNextBill treats as no auto-renewal.
     */
    fun selectCard(cardListBean: CardListBean) {
        AppData.instance.iccid = cardListBean.iccid.toString()
        AppData.instance.precharge = cardListBean.precharge == true
        AppData.instance.participateCardType = cardListBean.participateCardType ?: "0"
        AppData.instance.autoRenewal = cardListBean.autoRenewal == true
        AppData.instance.showCardNum =
            StringUtils.getShowCardNum(AppData.instance.iccid, cardListBean.iccidShort)
        SpUtils.putString("iccid", cardListBean.iccid.toString())
    }
}
