/*
 * Drives the home screen for the user's data card by turning view-model results and "home" bus
 * events into view-binding updates and prompt dialogs. The lifecycle wiring comes first: initView
 * attaches click and dialog listeners, onViewCreated starts checkManager and sets its prompt
 * listener, and initData asks the view model for the version, activity info and card list. A
 * card-list result shows the bound or unbound layout. loadCardInfo then asks for the current
 * card's info and next bill, whose observers set the tags, status and dates and call
 * showPopDialog. Card identity and flags live in the shared AppData.instance, while notifyEnabled,
 * pendingRefresh, firstPage and the two bill dates are local state shared by the observers, click
 * handlers and lifecycle callbacks.
 */
package com.talmefen.app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.lanretia.app.R
import com.bumptech.glide.Glide
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.network.upgrade.VersionUpgrade
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.common.RealNameManager
import com.talmefen.app.databinding.FragmentHomeProBinding
import com.talmefen.app.home.adapter.ProHomeFlowStateAdapter
import com.talmefen.app.home.bean.CardInfoBean
import com.talmefen.app.home.bean.PreCardTipsBean
import com.talmefen.app.home.dialog.BuyPackageTipDialog
import com.talmefen.app.home.dialog.ChangeCardDialog
import com.talmefen.app.home.dialog.ImageTextDialog
import com.talmefen.app.home.dialog.NotifyDialog
import com.talmefen.app.home.dialog.RealNameDialog
import com.talmefen.app.home.dialog.SwitchCardDialog
import com.talmefen.app.home.dialog.TextDialog
import com.talmefen.app.home.dialog.TipsDialog
import com.talmefen.app.home.manager.HomeDialogCheckManager
import com.talmefen.app.home.ui.AddCardActivity
import com.talmefen.app.home.ui.ChatActivity
import com.talmefen.app.home.viewmodel.HomeViewModel
import com.talmefen.app.personal.bean.VersionBean
import com.talmefen.app.personal.ui.ChangeFlowCardActivity
import com.talmefen.app.personal.ui.MyWalletActivity
import com.talmefen.app.personal.ui.TrafficBuyRecordActivity
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import com.talmefen.app.promotion.ui.PromotionListActivity
import com.talmefen.app.promotion.ui.CommonPromotionActivity
import com.talmefen.app.promotion.ui.SalePromotionOneActivity
import com.talmefen.app.utils.AppVersionUtils
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.SpUtils
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.utils.ViewUtils
import com.talmefen.app.webview.WebActivity
import com.talmefen.app.xizang.XzOrderActivity
import com.milarix.basemvvm.base.uistate.PageState
import eventbus.EventBus
import navigation.ActivityNavigator
import toast.ToastHelper

class ProHomeFragment : MviBaseFragment<HomeViewModel, FragmentHomeProBinding>() {
    private val logTag = "HomeFragment"
    /**
     * Latest dates from the next-bill and card-info results. updateDateText picks one of them by
     * firstPage, and null or empty prints the label with no date.
     */
    private var billStartDate: String? = null
    private var billEndDate: String? = null
    /**
     * True while the pager shows position 0. The page callback sets it, updateDateText reads it,
     * and onBuyPackageClick copies it into AppData.showMainTab.
     */
    private var firstPage = true

    /**
     * The dialogs are lazy, so each is built with mActivity on first access; initView and
     * bindDialogListeners touch most of them, so they are created once the view is set up.
     */
    private val changeCardDialog: ChangeCardDialog by lazy {
        ChangeCardDialog(mActivity)
    }
    private val notifyDialog: NotifyDialog by lazy {
        NotifyDialog(mActivity)
    }
    private val realNameDialog: RealNameDialog by lazy {
        RealNameDialog(mActivity)
    }
    /**
     * Reuses RealNameDialog with a charge icon, content text, confirm and cancel labels and a
     * false flag; its confirm listener in initView opens MyWalletActivity.
     */
    private val goChargeDialog: RealNameDialog by lazy {
        RealNameDialog(
            mActivity,
            R.mipmap.go_charge_icon,
            mActivity.resources.getString(R.string.go_charge_content),
            "去充值", "取消", false
        )
    }
    private val switchCardDialog: SwitchCardDialog by lazy {
        SwitchCardDialog(mActivity)
    }
    private val textDialog: TextDialog by lazy {
        TextDialog(mActivity)
    }
    private val imageTextDialog: ImageTextDialog by lazy {
        ImageTextDialog(mActivity)
    }
    private val realNameManager: RealNameManager by lazy {
        RealNameManager(mActivity)
    }
    /**
     * Gates notifyDialog in the card-info observer. Choosing an option in notifyDialog clears it,
     * and adding, removing or switching a card sets it back to true.
     */
    private var notifyEnabled = true
    /**
     * Set just before opening a screen that may change the card (real-name check, operator web
     * page, Xizang order). onResume clears it and reloads card info once on return.
     */
    private var pendingRefresh = false
    /**
     * Keeps the buy-package tip in showPrechargeTips to one showing per fragment instance.
     */
    private var preChargeTipShown = false
    private val tipsDialog: TipsDialog by lazy {
        TipsDialog(
            mActivity,
            resources.getString(R.string.pre_charge_info_title),
            resources.getString(R.string.pre_charge_info_content)
        )
    }
    /**
     * Built eagerly, unlike the dialogs. Touches, dialog show/dismiss and visibility changes call
     * resetElapsedMillis, and setInForeground/setPageVisible report whether a dialog covers the
     * page or the page is visible; its listener is set in onViewCreated.
     */
    private val checkManager: HomeDialogCheckManager = HomeDialogCheckManager()

    private val buyPackageTipDialog: BuyPackageTipDialog by lazy {
        BuyPackageTipDialog(mActivity)
    }

    companion object {
        fun newInstance() = ProHomeFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_pro
    }

    override fun createObserver() {
        super.createObserver()
        // Bus events on the "home" channel are observed with the fragment itself as owner, while
        // the view-model LiveData below use viewLifecycleOwner; event strings other than the three
        // handled ones are ignored.
        EventBus.getInstance().with("home")
            .observe(this) { event ->
                when (event) {
                    //解绑后，刷新界面
                    "remove" -> {
                        val appData = AppData.instance
                        // After an unbind an empty AppData card list switches to the unbound
                        // layout; otherwise the remaining current card is reloaded and the switch
                        // dialog gets the shrunken list.
                        if (appData.cardList.isEmpty()) {
                            showUnboundState()
                        } else {
                            // Re-enabled so the notify text of the card now current can show
                            // again.
                            notifyEnabled = true
                            //已经绑卡，刷新卡信息
                            loadCardInfo()
                            //刷新卡列表
                            changeCardDialog.setCardList(appData.cardList)
                        }
                    }
                    // 绑卡后刷新
                    "add" -> {
                        val appData = AppData.instance
                        // A bind event only reloads once AppData already holds an iccid; with an
                        // empty iccid nothing changes.
                        if (appData.iccid.isNotEmpty()) {
                            notifyEnabled = true
                            loadCardInfo()
                            changeCardDialog.setCardList(appData.cardList)
                        }
                    }
                    // 刷新卡信息
                    "refresh" -> {
                        // Any open replace-card dialog is closed first, because the reload runs
                        // showPopDialog again and decides afresh whether it is needed.
                        if (switchCardDialog.isShowing) {
                            switchCardDialog.dismiss()
                        }
                        loadCardInfo()
                    }
                }
            }

        viewModel.versionLiveData.observe(viewLifecycleOwner) {
            onVersionChecked(it)
        }

        //卡列表查询结果
        viewModel.cardListUiState.observe(viewLifecycleOwner) {
            // Pull-to-refresh is finished on every state, LOADING included, so the spinner stops
            // as soon as any result arrives.
            mDatabind.refreshLayout.let { if (it.isRefreshing) it.finishRefresh() }
            when (it.pageState) {
                PageState.SUCCESS -> {
                    hideLoading()
                    Log.d(logTag, "homUiState SUCCESS")
                    //初始化卡列表
                    changeCardDialog.setCardList(it.cardList)
                    if (it.cardList.isNotEmpty()) {
                        showBoundState()
                    } else {
                        showUnboundState()
                    }
                    // Runs after every successful card-list load, so each one gives the pager a
                    // new adapter.
                    setupViewPager()
                }

                PageState.LOADING -> {
                    Log.d(logTag, "homUiState LOADING")
                    showLoading()
                }

                PageState.ERROR -> {
                    hideLoading()
                    Log.e(logTag, "homUiState ERROR")
                    // The error toast is anchored on touchCheckLayout and gets the page state to
                    // pick its message.
                    ToastUtils.showError(mDatabind.touchCheckLayout, it.pageState)
                }

                PageState.EMPTY -> {
                    hideLoading()
                }

                else -> {}
            }
        }
        //卡信息查询结果
        viewModel.cardInfoUiState.observe(viewLifecycleOwner) {
            when (it.pageState) {
                // SUCCESS and EMPTY are treated the same: a null cardInfo resets the tags and
                // clears the expiry date, and a non-null one runs the prompts and fills real-name,
                // precharge, card status and expiry date.
                PageState.SUCCESS, PageState.EMPTY -> {
                    Log.d(logTag, "cardInfoUiState SUCCESS")
                    val data = it.cardInfo
                    if (data == null) {
                        resetCardState()
                        billEndDate = ""
                        updateDateText()
                    } else {
                        // Called with promptFirst left true, so popOperateType "2" shows the
                        // image-text dialog rather than opening the purchase page.
                        showPopDialog(data)
                        setRealNameStatus(data.realNameStatus)
                        setPrechargeVisible(data.precharge)
                        setCardStatus(data.cardStatus)
                        //设置到期时间
                        billEndDate = data.billEndDate
                        updateDateText()
                        // Shows only when the user has not chosen an option in notifyDialog since
                        // the last card change and the server sets needNotify; a null notifyText
                        // gives empty content.
                        if (notifyEnabled && data.needNotify) {
                            notifyDialog.show()
                            notifyDialog.setContent(data.notifyText ?: "")
                        }
                    }
                }

                PageState.LOADING -> {
                    // LOADING clears the end date and tags but does not call updateDateText, so
                    // the old date text stays until the result arrives.
                    billEndDate = ""
                    resetCardState()
                }

                else -> {
                    Log.d(logTag, "cardInfoUiState page state is ${it.pageState}")
                }
            }
        }
        //下一账期查询结果
        viewModel.cardNextBillUiState.observe(viewLifecycleOwner) {
            when (it.pageState) {
                PageState.SUCCESS -> {
                    val data = it.nextBillMsg
                    if (data == null) {
                        billStartDate = ""
                        updateDateText()
                    } else {
                        //设置生效时间
                        billStartDate = data.billStartDate
                        updateDateText()
                    }
                }

                PageState.LOADING -> {
                    // As with card info, LOADING clears the stored start date without redrawing
                    // the text.
                    billStartDate = ""
                }

                else -> {
                    Log.d(logTag, "nextBillMsgUiState page state is ${it.pageState}")
                }
            }
        }
        viewModel.preCardTips.observe(viewLifecycleOwner) {
            showPrechargeTips(it)
        }

        viewModel.switchButtonState.observe(viewLifecycleOwner) {
            // The order entry follows the view model's clickable flag, on top of the enabling done
            // in showBoundState and showUnboundState.
            setOrderEnabled(it.clickable)
        }

        viewModel.companyInfo.observe(viewLifecycleOwner) {
            // TextUtils.isEmpty treats null as empty, so the !! below runs only on a non-empty
            // URL. A URL ending in ".gif" (case-sensitive) loads as an animated GIF and any other
            // URL as a static image.
            if (TextUtils.isEmpty(it.homePageActivityImageUrl)) mDatabind.homeActivityImage.visibility = View.GONE
            else {
                mDatabind.homeActivityImage.visibility = View.VISIBLE
                if (it.homePageActivityImageUrl!!.endsWith(".gif")) {
                    Glide.with(mActivity).asGif()
                        .load(it.homePageActivityImageUrl)
                        .into(mDatabind.homeActivityImage)
                } else {
                    Glide.with(mActivity)
                        .load(it.homePageActivityImageUrl)
                        .into(mDatabind.homeActivityImage)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The view model is asked in order for the device token report, the version check
        // (answered in versionLiveData), the activity info (answered in companyInfo) and the card
        // list (answered in cardListUiState).
        viewModel.reportDeviceToken()
        viewModel.getVersion()
        viewModel.getActInfo()
        viewModel.loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        //点击切换卡成功
        changeCardDialog.setOnSelectListener {
            // A blank id or the already-current iccid is ignored. Otherwise the card's flags are
            // copied into AppData with defaults (precharge and autoRenewal false when null,
            // participateCardType "0"), the iccid is saved under "iccid" and card info is
            // reloaded.
            val iccId = it.iccid.toString()
            if (!TextUtils.isEmpty(iccId) && iccId != AppData.instance.iccid) {
                AppData.instance.apply {
                    iccid = iccId
                    precharge = it.precharge == true
                    participateCardType = it.participateCardType ?: "0"
                    autoRenewal = it.autoRenewal == true
                }
                notifyEnabled = true
                // The display number is derived from both the full and short iccid and is later
                // shown by showBoundState and copied by onCopyIccidClick.
                AppData.instance.showCardNum = StringUtils.getShowCardNum(it.iccid, it.iccidShort)
                SpUtils.putString("iccid", iccId)
                loadCardInfo()
            }
        }
        notifyDialog.setOnSelectListener {
            // Picking an option in the notify dialog silences it until the next card add, remove
            // or switch sets notifyEnabled again.
            notifyEnabled = false
        }

        goChargeDialog.setConfirmListener {
            //跳转到充值页面
            ActivityNavigator.startActivity(mActivity, MyWalletActivity::class.java)
        }

        realNameDialog.setConfirmListener {
            // The check is started before dismissing; it reads the cached card info, so it does
            // nothing if none has loaded yet.
            startRealNameCheck()
            realNameDialog.dismiss()
        }

        mDatabind.touchCheckLayout.setCheckActionDownListener {
            //处理点击事件
            checkManager.resetElapsedMillis()
        }
        //监听Dialog状态
        bindDialogListeners()
        mDatabind.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the whole card list, not just the current card's info.
            viewModel.loadData()
        }
        ViewUtils.adjustStatusBarPadding(mDatabind.homePageStatusBarView)
    }

    /**
     * 绑定各弹窗的显示/隐藏回调。
     */
    private fun bindDialogListeners() {
        // 切换卡弹窗
        changeCardDialog.setOnShowListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(false)
        }
        changeCardDialog.setOnDismissListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(true)
        }
        // 充值确认弹窗
        goChargeDialog.setOnShowListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(false)
        }
        goChargeDialog.setOnDismissListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(true)
        }
        // 实名认证弹窗
        realNameDialog.setOnShowListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(false)
        }
        realNameDialog.setOnDismissListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(true)
        }
        // 文本弹窗
        textDialog.setOnShowListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(false)
        }
        textDialog.setOnDismissListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(true)
        }
        buyPackageTipDialog.setOnShowListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(false)
        }
        buyPackageTipDialog.setOnDismissListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(true)
        }
        // 图文弹窗
        imageTextDialog.setOnShowListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(false)
        }
        imageTextDialog.setOnDismissListener {
            checkManager.resetElapsedMillis()
            checkManager.setInForeground(true)
        }
    }

    /**
     * Set as the binding's click variable in initView, so the layout calls these handlers.
     */
    inner class ProxyClick {
        /**
         * No cards means the bind screen opens. A real-named card opens the purchase page at once.
         * Otherwise a missing card info also opens it, while cached info goes through
         * showPopDialog with promptFirst false. There, for example, popOperateType "3" shows the
         * real-name dialog instead, "2" opens the purchase page directly, and an unmatched type
         * reaches the callback.
         */
        fun onBuyPackageClick() {
            if (AppData.instance.cardList.size > 0) {
                // Records whether the pager was on its first page when the purchase flow started.
                AppData.instance.showMainTab = firstPage
                if (AppData.instance.isRealName) {
                    ActivityNavigator.startActivity(mActivity, OrderPackageNewActivity::class.java)
                } else {
                    val data = viewModel.cardInfoUiState.value?.cardInfo
                    // 卡信息为空时直接进入套餐购买；非空再校验是否需要弹窗。
                    if (data == null) {
                        ActivityNavigator.startActivity(mActivity, OrderPackageNewActivity::class.java)
                    } else {
                        showPopDialog(data, false) {
                            ActivityNavigator.startActivity(mActivity, OrderPackageNewActivity::class.java)
                        }
                    }
                }
            } else {
                onAddCardClick()
            }
        }

        /**
         * 点击切换卡
         */
        fun onChangeCardClick() {
            if (AppData.instance.isNoCard()) {
                ToastHelper(mActivity, ResourceUtils.getString(R.string.app_main_bind_card_tip)).show()
            } else {
                changeCardDialog.show()
            }
        }

        /**
         * 点击ICCID，复制
         */
        fun onCopyIccidClick() {
            if (AppData.instance.isNoCard()) {
                ToastHelper(mActivity, ResourceUtils.getString(R.string.app_main_bind_card_tip)).show()
            } else {
                val clipboard =
                    mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建 ClipData 对象
                val clipData =
                    ClipData.newPlainText(
                        "iccid",
                        AppData.instance.showCardNum
                    )
                // 将数据设置到剪贴板
                clipboard.setPrimaryClip(clipData)
                ToastHelper(mActivity, "复制成功").show()
            }
        }

        /**
         * 优惠活动入口
         */
        fun onPromotionClick() {
            // Unlike the other no-card branches, this one also opens the bind screen after the
            // toast.
            if (AppData.instance.isNoCard()) {
                ToastHelper(mActivity, ResourceUtils.getString(R.string.app_main_bind_card_tip)).show()
                ActivityNavigator.startActivity(mActivity, AddCardActivity::class.java)
            } else {
                ActivityNavigator.startActivity(mActivity, PromotionListActivity::class.java)
            }
        }

        /**
         * 去绑卡
         */
        fun onAddCardClick() {
            ActivityNavigator.startActivity(mActivity, AddCardActivity::class.java)
        }

        /**
         * 流量记录
         */
        fun onTrafficRecordClick() {
            if (AppData.instance.isNoCard()) {
                ToastHelper(mActivity, ResourceUtils.getString(R.string.app_main_bind_card_tip)).show()
            } else {
                ActivityNavigator.startActivity(mActivity, TrafficBuyRecordActivity::class.java)
            }
        }
    }

    /**
     * 启动实名认证
     */
    private fun startRealNameCheck() {
        // Uses the last card-info result. With none, pendingRefresh stays unset and no check
        // starts; otherwise the flag makes onResume reload card info after the real-name flow
        // returns.
        val data = viewModel.cardInfoUiState.value?.cardInfo
        if (data != null) {
            pendingRefresh = true
            realNameManager.handleRealNameResult(data, false)
        }
    }

    /**
     * Passing "-1" drives both status setters into their fallback labels. The expiry text written
     * here stays until the next updateDateText call replaces it.
     */
    private fun showUnboundState() {
        mDatabind.dateText.text = "到期时间：— —"
        mDatabind.noCardLayout.visibility = View.VISIBLE
        mDatabind.bindCardTipLayout.visibility = View.VISIBLE
        mDatabind.packageViewPager.visibility = View.GONE
        mDatabind.pageIndicator.visibility = View.GONE
        setRealNameStatus("-1")
        setCardStatus("-1")
        mDatabind.cardNumText.text = "检测到未绑卡，请先绑卡"
        setButtonEnabled(false)
        setPrechargeVisible(false)
        setRechargeEnabled(false)
        setOrderEnabled(false)
    }

    /**
     * Only layout visibility, card number and the three entry states change here; real-name, card
     * status and precharge tags wait for the card-info result.
     */
    private fun showBoundState() {
        mDatabind.noCardLayout.visibility = View.GONE
        mDatabind.bindCardTipLayout.visibility = View.GONE
        mDatabind.packageViewPager.visibility = View.VISIBLE
        mDatabind.pageIndicator.visibility = View.VISIBLE
        mDatabind.cardNumText.text = AppData.instance.showCardNum
        setButtonEnabled(true)
        setRechargeEnabled(true)
        setOrderEnabled(true)
    }

    /**
     * "-1" matches no case in either status setter, so both show their unknown labels, and the
     * normal tag replaces the precharge tag.
     */
    fun resetCardState() {
        setRealNameStatus("-1")
        setPrechargeVisible(false)
        setCardStatus("-1")
    }


    private fun setPrechargeVisible(show: Boolean) {
        // The precharge tag and the normal tag are mutually exclusive, and the card panel
        // background switches between a yellow-stroked and a plain white shape.
        if (show) {
            mDatabind.prechargeTagView.visibility = View.VISIBLE
            mDatabind.normalTagView.visibility = View.GONE
            mDatabind.cardInfoLayout.setBackgroundResource(R.drawable.bg_white_radius_10_with_yellow_stroke)
        } else {
            mDatabind.prechargeTagView.visibility = View.GONE
            mDatabind.normalTagView.visibility = View.VISIBLE
            mDatabind.cardInfoLayout.setBackgroundResource(R.drawable.bg_white_color_radius_10)
        }
    }

    private fun setRealNameStatus(realNameStatus: String) {
        // Status "2" is the only value that sets AppData.isRealName true; any other string, "-1"
        // included, clears it. onBuyPackageClick reads that flag to decide whether to skip the
        // prompts.
        when (realNameStatus) {
            "1" -> {
                mDatabind.realNameStatusText.text = "未认证"
                AppData.instance.isRealName = false
            }

            "2" -> {
                mDatabind.realNameStatusText.text = "已认证"
                AppData.instance.isRealName = true
            }

            "3" -> {
                mDatabind.realNameStatusText.text = "认证失败"
                AppData.instance.isRealName = false
            }

            else -> {
                mDatabind.realNameStatusText.text = "未知"
                AppData.instance.isRealName = false
            }
        }
    }

    fun setCardStatus(cardStatus: String) {
        // Only "1" gets the normal dot; every other code gets the unusual dot, and "0" and
        // unmatched codes print the same unknown label.
        when (cardStatus) {
            "1" -> {
                //正常
                mDatabind.cardStatusText.text = "正常"
                mDatabind.cardStatusDot.setBackgroundResource(R.drawable.bg_home_normal_circle_spot_shape)
            }

            "2" -> {
                //停机
                mDatabind.cardStatusText.text = "停机"
                mDatabind.cardStatusDot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
            }

            "3" -> {
                //入库
                mDatabind.cardStatusText.text = "库存"
                mDatabind.cardStatusDot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
            }

            "4" -> {
                //未激活
                mDatabind.cardStatusText.text = "待激活"
                mDatabind.cardStatusDot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
            }

            "0" -> {
                //未知
                mDatabind.cardStatusText.text = "未知"
                mDatabind.cardStatusDot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
            }

            else -> {
                mDatabind.cardStatusText.text = "未知"
                mDatabind.cardStatusDot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
            }
        }
    }

    private fun setButtonEnabled(isEnabled: Boolean) {
        // Enabled state and background always change together, so a disabled button also looks
        // disabled.
        mDatabind.homeActionButton.isEnabled = isEnabled
        if (isEnabled) {
            mDatabind.homeActionButton.setBackgroundResource(R.drawable.bg_app_color_radius_25)
        } else {
            mDatabind.homeActionButton.setBackgroundResource(R.drawable.bg_app_color_disable_radius_25)
        }
    }

    private fun setRechargeEnabled(isEnabled: Boolean) {
        mDatabind.rechargeLayout.isEnabled = isEnabled
        if (isEnabled) {
            mDatabind.rechargeText.setTextColor(ResourceUtils.getColor(R.color.black_text_color))
        } else {
            mDatabind.rechargeText.setTextColor(ResourceUtils.getColor(R.color.app_main_disable_text_color))
        }
    }

    private fun setOrderEnabled(isEnabled: Boolean) {
        mDatabind.orderLayout.isEnabled = isEnabled
        if (isEnabled) mDatabind.orderText.setTextColor(ResourceUtils.getColor(R.color.black_text_color))
        else mDatabind.orderText.setTextColor(ResourceUtils.getColor(R.color.app_main_disable_text_color))
    }

    private fun setupViewPager() {
        // A new adapter is set on each call and a page callback is registered with it.
        mDatabind.packageViewPager.adapter = ProHomeFlowStateAdapter(this)
        mDatabind.packageViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // For example, swiping to position 1 sets firstPage false, so the date line switches
            // from the expiry date to billStartDate.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 当页面选中时，更新指示器
                mDatabind.pageIndicator.setIndicatorSelected(position)
                // Page 0 shows the expiry date and any other page shows the effective date.
                firstPage = position == 0
                updateDateText()
            }
        })
    }

    private fun updateDateText() {
        // For example, on page 0 with billEndDate "" only the expiry label shows; once card info
        // supplies a date it is appended after the colon.
        if (firstPage) {
            if (TextUtils.isEmpty(billEndDate)) {
                mDatabind.dateText.text = "到期日期："
            } else {
                mDatabind.dateText.text = "到期日期：$billEndDate"
            }
        } else {
            if (TextUtils.isEmpty(billStartDate)) {
                mDatabind.dateText.text = "生效日期："
            } else {
                mDatabind.dateText.text = "生效日期：$billStartDate"
            }
        }
    }

    private fun onVersionChecked(result: VersionBean) {
        if (result.versionCode.toDouble() > AppVersionUtils.getVersionCode(mActivity)) {
            val dialog = VersionUpgrade(mActivity)
            // The version dialog reports to checkManager the same way as the dialogs in
            // bindDialogListeners.
            dialog.setOnShowListener {
                checkManager.resetElapsedMillis()
                checkManager.setInForeground(false)
            }
            dialog.setOnDismissListener {
                checkManager.resetElapsedMillis()
                checkManager.setInForeground(true)
            }
            val title = "新版本更新通知"
            // The download file name is the short English app name plus ".apk".
            val apkName = "${ResourceUtils.getString(R.string.app_name_en_simple)}.apk"
            dialog.setUpgradeInfo(
                result.forceUpdateFlag,
                title,
                result.updateContent,
                result.updateUrl,
                apkName
            )
            dialog.show()
        }
    }

    /**
     * 根据卡信息展示换卡及各类提示弹窗，无弹窗类型时执行回调
     */
    private fun showPopDialog(data: CardInfoBean, promptFirst: Boolean = true, noPopupAction: () -> Unit = {}) {
        // Only an explicit false in whetherCloseType makes the replace-card dialog non-closable.
        val cancelable = data.whetherCloseType != false
        // First step: the first button opens chat with AppData.mobile, and the second opens the
        // operator URL in a web page, or shows a toast when the URL is empty. Opening the URL sets
        // pendingRefresh so the card reloads on return.
        if (data.needReplaceCardFirstStep()) {
            //需要换卡第一步确认弹窗
            switchCardDialog.setParams(data.popText ?: "", data.popBtnName
                ?: "", {
                //联系客服，聊天界面
                val bundle = Bundle()
                bundle.putString("phone", AppData.instance.mobile)
                ActivityNavigator.startActivityWithBundle(mActivity, bundle, ChatActivity::class.java)
            }, {
                //更换运营商
                if (TextUtils.isEmpty(data.operatorsUrl)) {
                    ToastHelper(
                        mActivity,
                        ResourceUtils.getString(R.string.app_main_url_empty_tip)
                    ).show()
                } else {
                    pendingRefresh = true
                    val bundle = Bundle()
                    bundle.putString("url", data.operatorsUrl)
                    ActivityNavigator.startActivityWithBundle(mActivity, bundle, WebActivity::class.java)
                }
            }, cancelable)
            switchCardDialog.show()
        } else {
            //换卡第二步弹窗
            if (data.needReplaceCardSecondStep()) {
                // Second step keeps the chat button; its other button opens the card-change screen
                // with the new iccid, or "" when it is null.
                switchCardDialog.setParams(
                    data.popText ?: "",
                    data.popBtnName ?: "",
                    { //联系客服，聊天界面
                        val bundle = Bundle()
                        bundle.putString("phone", AppData.instance.mobile)
                        ActivityNavigator.startActivityWithBundle(mActivity, bundle, ChatActivity::class.java)
                    },
                    {
                        //点击换卡按钮，跳转换卡页面
                        val bundle = Bundle()
                        bundle.putString("iccid", data.newIccid ?: "")
                        ActivityNavigator.startActivityWithBundle(
                            mActivity,
                            bundle,
                            ChangeFlowCardActivity::class.java
                        )
                    }, cancelable
                )
                switchCardDialog.show()
            }
        }
        when (data.popOperateType) {
            //需要文字提示弹框
            "1" -> {
                // The button routes by activityPopupImagesPlace: "1" opens
                // SalePromotionOneActivity and "2" or "3" open CommonPromotionActivity, both with
                // cardActivityId. Any other value just closes on the user's action.
                textDialog.setParams(data.popText, data.popBtnName, {
                    //根据页面跳转对应的活动页面
                    when (data.activityPopupImagesPlace) {
                        "1" -> {
                            val bundle = Bundle()
                            bundle.putString("activityId", data.cardActivityId)
                            ActivityNavigator.startActivityWithBundle(
                                mActivity,
                                bundle,
                                SalePromotionOneActivity::class.java
                            )
                        }

                        "2", "3" -> {
                            val bundle = Bundle()
                            bundle.putString("activityId", data.cardActivityId)
                            ActivityNavigator.startActivityWithBundle(
                                mActivity,
                                bundle,
                                CommonPromotionActivity::class.java
                            )
                        }

                        else -> {}
                    }
                })
                textDialog.show()
            }
            //需要购买套餐提示弹框
            "2" -> {
                // promptFirst is false only when called from the buy-package click; the
                // image-text prompt is skipped and the purchase page opens directly.
                if (promptFirst) {
                    //图文弹框提示 Dialog
                    imageTextDialog.configure(
                        R.mipmap.app_home_no_flow,
                        data.popText,
                        data.popBtnName
                    ) {
                        //购买续费套餐
                        ActivityNavigator.startActivity(
                            mActivity,
                            OrderPackageNewActivity::class.java
                        )
                    }
                    imageTextDialog.show()
                } else {
                    //直接跳转购买套餐界面
                    ActivityNavigator.startActivity(mActivity, OrderPackageNewActivity::class.java)
                }
            }
            //需要实名认证提示弹框
            "3" -> {
                realNameDialog.show()
                // The server's popText replaces the default extra text only when the operator auth
                // way is 4 and popText is non-empty.
                if (data.operatorAuthWay?.authWay == 4 && !TextUtils.isEmpty(data.popText)) {
                    realNameDialog.setMoreInfo(data.popText!!)
                } else {
                    realNameDialog.setMoreInfo(getString(R.string.app_main_real_name_default_more_text))
                }
            }
            //需要西藏流量包下单提示弹框
            "7" -> {
                textDialog.setParams(data.popText, data.popBtnName) {
                    // Set before opening the Xizang order screen so the card info reloads when the
                    // user comes back.
                    pendingRefresh = true
                    ActivityNavigator.startActivity(
                        mActivity,
                        XzOrderActivity::class.java
                    )
                }
                textDialog.show()
            }
            else -> {
                // 无弹窗类型时执行回调
                noPopupAction.invoke()
            }
        }
    }

    /**
     * 预充值卡提示
     */
    private fun showPrechargeTips(preCardTipsBean: PreCardTipsBean) {
        // The buy-package tip needs the flag to be exactly true and shows once per fragment
        // instance. It is shown before the highlighted date is set.
        if (preCardTipsBean.prechargeCardTipsFlag == true && !preChargeTipShown) {
            preChargeTipShown = true
            buyPackageTipDialog.show()
            // Only the first ten characters of autoRenewTime (none when it is null) are highlighted.
            val dateString = preCardTipsBean.autoRenewTime.orEmpty().take(10)
            buyPackageTipDialog.showHighlightedText(dateString)
        }
        // The balance prompt is not guarded like the buy-package tip, so it shows on every result
        // whose flag is true.
        if (preCardTipsBean.prechargeCardBalanceTipsFlag == true) {
            goChargeDialog.show()
        }
    }

    /**
     * 已绑卡时刷新当前卡信息
     */
    private fun loadCardInfo() {
        // Without a card nothing happens and the unbound layout stays. Otherwise the bound layout
        // shows at once and the card info and next bill are requested for AppData's current iccid.
        if (AppData.instance.isNoCard()) return
        showBoundState()
        viewModel.getCardInfoAndNextBill(AppData.instance.iccid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with startChecking() in onViewCreated.
        checkManager.cancel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //页面隐藏状态变化
        if (hidden) {
            checkManager.resetElapsedMillis()
            checkManager.setPageVisible(false)
        } else {
            //每次展示都重复判断
            checkManager.resetElapsedMillis()
            checkManager.setPageVisible(true)
            loadCardInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        checkManager.resetElapsedMillis()
        checkManager.setPageVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment is skipped here, so its visibility and reload are left to
        // onHiddenChanged. pendingRefresh is cleared before reloading so the refresh runs only
        // once per return.
        if (isHidden) return
        checkManager.resetElapsedMillis()
        checkManager.setPageVisible(true)
        if (pendingRefresh) {
            pendingRefresh = false
            // 关闭可能残留的换卡弹窗
            if (switchCardDialog.isShowing) switchCardDialog.dismiss()
            loadCardInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkManager.startChecking()
        //添加首页弹窗检查任务
        checkManager.setListener {
            val appData = AppData.instance
            if (appData.cardList.isEmpty()) {
                imageTextDialog.configure(
                    R.mipmap.app_home_no_card,
                    "您还未绑卡\n需要绑卡才能进行下一步操作",
                    "去绑卡"
                ) {
                    //跳转到绑卡界面
                    ActivityNavigator.startActivity(mActivity, AddCardActivity::class.java)
                }
                imageTextDialog.show()
            } else {
                // 用户已绑卡，按当前卡信息展示弹窗
                val data = viewModel.cardInfoUiState.value?.cardInfo
                if (data != null) {
                    showPopDialog(data)
                }
            }
        }
    }
}
