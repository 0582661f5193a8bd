/*
 * The home screen shows the current card's number, status, real-name state and pre-charge banner,
 * and routes taps to the buy, promotion, bind-card and change-card screens. Data comes from
 * HomeViewModel LiveData into the observers set up in createObserver, which update the binding and
 * let showPopDialog choose which dialog, if any, to show for the loaded card. State is shared
 * through the AppData singleton (iccid, card list, real-name flag) and two fragment flags:
 * notifyEnabled gates the notice dialog, and switchCardPending makes the next onResume reload card
 * info. A HomeDialogCheckManager is started in onViewCreated and cancelled in onDestroyView;
 * lifecycle callbacks and dialog show/dismiss listeners reset its count and toggle its visibility
 * and foreground flags, and its listener re-prompts for binding or re-shows the card's pop-up.
 */
package com.talmefen.app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cn.lanretia.app.R
import com.bumptech.glide.Glide
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.network.upgrade.VersionUpgrade
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.common.RealNameManager
import com.talmefen.app.databinding.FragmentHomeBinding
import com.talmefen.app.home.adapter.HomeFlowStateAdapter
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
import com.talmefen.app.promotion.ui.CommonPromotionActivity
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import com.talmefen.app.promotion.ui.PromotionListActivity
import com.talmefen.app.promotion.ui.SalePromotionOneActivity
import com.talmefen.app.utils.AppVersionUtils
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.SpUtils
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.webview.WebActivity
import com.talmefen.app.xizang.XzOrderActivity
import eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.milarix.basemvvm.base.uistate.PageState
import navigation.ActivityNavigator
import toast.ToastHelper

class HomeFragment: MviBaseFragment<HomeViewModel, FragmentHomeBinding>() {
    private val logTag = "HomeFragment"
    /**
     * While true, a card-info result with needNotify shows notifyDialog. Selecting in that dialog
     * sets it false so later reloads do not show the notice again. Switching, adding or removing a
     * card sets it back to true.
     */
    private var notifyEnabled = true
        /**
         * True while pager page 0 is current. buyOrderPackage copies it into AppData.showMainTab
         * before leaving this screen.
         */
        private var isFlowPage = true
        /**
         * Makes the buy-package tip appear at most once per fragment instance, however often
         * preCardTips emits.
         */
        private var buyPackageTipShown = false
        /**
         * Set just before leaving for a flow that can change the card (operator web page,
         * real-name verification, XzOrderActivity). onResume clears it, dismisses switchCardDialog
         * if it is up and reloads card info.
         */
        private var switchCardPending = false

        /**
         * These dialogs are built on first use because they need mActivity, so they must not be
         * touched before the fragment has a context.
         */
        private val tipsDialog: TipsDialog by lazy {
            // Shown only from ProxyClick.showPrechargeTips, always with the same title and content
            // strings.
            TipsDialog(
                mActivity,
                resources.getString(R.string.pre_charge_info_title),
                resources.getString(R.string.pre_charge_info_content)
            )
        }
        /**
         * Created eagerly, unlike the dialogs, because the lifecycle callbacks and dialog
         * listeners below use it from the start.
         */
        private val dialogCheckManager = HomeDialogCheckManager()
        private val buyPackageTipDialog: BuyPackageTipDialog by lazy {
            BuyPackageTipDialog(mActivity)
        }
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
         * Reuses the RealNameDialog class with its own icon, text and button labels. Its confirm
         * listener, set in initView, opens MyWalletActivity.
         */
        private val goChargeDialog: RealNameDialog by lazy {
            RealNameDialog(
                mActivity,
                R.mipmap.go_charge_icon,
                mActivity.resources.getString(R.string.go_charge_content),
                "去充值",
                "取消",
                false
            )
        }
        /**
         * Serves both card-replacement steps in showPopDialog. A "refresh" event and a resume with
         * switchCardPending set dismiss it before reloading.
         */
        private val switchCardDialog: SwitchCardDialog by lazy {
            SwitchCardDialog(mActivity)
        }
        private val textDialog: TextDialog by lazy {
            TextDialog(mActivity)
        }
        /**
         * Shared by the no-card prompt from the check manager and pop type "2". Each use calls
         * configure right before show, so the most recent configure decides its icon, text and
         * action.
         */
        private val imageTextDialog: ImageTextDialog by lazy {
            ImageTextDialog(mActivity)
        }
        private val realNameManager: RealNameManager by lazy {
            RealNameManager(mActivity)
        }

        /**
         * Keeps tabs and pager in step both ways: a swipe checks the matching tab, and a tab tap
         * scrolls the pager. Both paths record whether page 0 is current. Runs on each successful
         * card-list result.
         */
        private fun setupViewPager() {
            //设置ViewPager
            mDatabind.viewPager.adapter = HomeFlowStateAdapter(this)
            mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mDatabind.homeTab.setTabChecked(position)
                    isFlowPage = position == 0
                }
            })
            mDatabind.homeTab.setTabClickListener { _, index ->
                mDatabind.viewPager.setCurrentItem(index, true)
                isFlowPage = index == 0
            }
        }

        /**
         * The two flags are checked separately, so one bean can open both dialogs. The buy-package
         * tip is guarded by buyPackageTipShown. The balance tip is not guarded, so every emission
         * with prechargeCardBalanceTipsFlag true shows goChargeDialog again.
         */
        private fun handlePreCardTipsBean(bean: PreCardTipsBean) {
            if (bean.prechargeCardTipsFlag == true && !buyPackageTipShown) {
                buyPackageTipShown = true
                buyPackageTipDialog.show()
                // Only the first ten characters of autoRenewTime (none when it is null) are
                // highlighted.
                buyPackageTipDialog.showHighlightedText(bean.autoRenewTime.orEmpty().take(10))
            }

            if (bean.prechargeCardBalanceTipsFlag == true) {
                goChargeDialog.show()
            }
        }

        /**
         * Does nothing when AppData reports no card. Otherwise it refreshes the card number label
         * from AppData.showCardNum and asks the view model for card info and the next bill of the
         * stored iccid. The result comes back through the cardInfoUiState observer.
         */
        private fun requestCardInfo() {
            val iccid = AppData.instance.iccid
            if (AppData.instance.isNoCard()) {
                return
            }
            showDeviceCardNum()
            viewModel.getCardInfoAndNextBill(iccid)
        }

        /**
         * Does nothing until card info has been loaded. Otherwise it sets switchCardPending, so
         * that coming back to this fragment reloads card info, and then hands the loaded bean to
         * RealNameManager.
         */
        private fun triggerRealNameVerify() {
            viewModel.cardInfoUiState.value?.cardInfo?.let {
                switchCardPending = true
                realNameManager.handleRealNameResult(it, false)
            }
        }

        /**
         * Handles string events posted on the "home" EventBus channel. Null and unrecognised
         * strings are ignored. "add" acts only when an iccid is set. "remove" falls back to the
         * unbound state once the card list is empty. Otherwise both re-enable the notice, reload
         * card info and give the change-card dialog AppData's current list.
         */
        private fun onHomeEvent(event: String?) {
            if (event == null) return
            when (event) {
                "refresh" -> {
                    if (switchCardDialog.isShowing) {
                        switchCardDialog.dismiss()
                    }
                    requestCardInfo()
                }
                "add" -> {
                    if (AppData.instance.iccid.isNotEmpty()) {
                        notifyEnabled = true
                        requestCardInfo()
                        changeCardDialog.setCardList(AppData.instance.cardList)
                    }
                }
                "remove" -> {
                    if (AppData.instance.cardList.isEmpty()) {
                        showUnboundCardState()
                    } else {
                        notifyEnabled = true
                        requestCardInfo()
                        changeCardDialog.setCardList(AppData.instance.cardList)
                    }
                }
            }
        }

        /**
         * Shows the upgrade dialog only when the server's versionCode, compared as a Double, is
         * strictly greater than the installed code. For example, 105 against 104 opens it, while
         * 104 against 104 does nothing. The downloaded file is named after app_name_en_simple plus
         * ".apk".
         */
        private fun handleVersionUpdate(bean: VersionBean) {
            if (bean.versionCode.toDouble() > AppVersionUtils.getVersionCode(mActivity)) {
                val versionUpgrade = VersionUpgrade(mActivity)
                // While the upgrade dialog is up, the dialog check manager is told the page is not
                // in the foreground, as for the dialogs in bindDialogListeners.
                versionUpgrade.setOnShowListener {
                    dialogCheckManager.resetElapsedMillis()
                    dialogCheckManager.setInForeground(false)
                }
                versionUpgrade.setOnDismissListener {
                    dialogCheckManager.resetElapsedMillis()
                    dialogCheckManager.setInForeground(true)
                }
                val downloadApkName = ResourceUtils.getString(R.string.app_name_en_simple) + ".apk"
                versionUpgrade.setUpgradeInfo(
                    bean.forceUpdateFlag,
                    "新版本更新通知",
                    bean.updateContent,
                    bean.updateUrl,
                    downloadApkName
                )
                versionUpgrade.show()
            }
        }

        /**
         * The EventBus subscription is registered with the fragment as owner. The view-model
         * observers use viewLifecycleOwner.
         */
        override fun createObserver() {
            super.createObserver()
            EventBus.getInstance().with("home").observe(this) { event ->
                onHomeEvent(event as String?)
            }

            // 版本更新
            viewModel.versionLiveData.observe(viewLifecycleOwner) { bean ->
                handleVersionUpdate(bean)
            }

            // 卡列表
            viewModel.cardListUiState.observe(viewLifecycleOwner, Observer { uiState ->
                val refreshLayout = mDatabind.refreshLayout
                // Stops the pull-to-refresh indicator on any card-list state, so the indicator
                // started in onRefreshRequested ends here.
                if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
                when (uiState.pageState) {
                    PageState.SUCCESS -> {
                        hideLoading()
                        Log.d(logTag, "homUiState SUCCESS")
                        // The change-card dialog always gets the newest list, even an empty one,
                        // before the header is chosen: an empty list shows the unbound texts, and
                        // a non-empty list shows the device card number.
                        changeCardDialog.setCardList(uiState.cardList)
                        if (uiState.cardList.isEmpty()) {
                            showUnboundCardState()
                        } else {
                            showDeviceCardNum()
                        }
                        setupViewPager()
                    }
                    PageState.LOADING -> {
                        Log.d(logTag, "homUiState LOADING")
                        showLoading()
                    }
                    PageState.ERROR -> {
                        hideLoading()
                        Log.e(logTag, "homUiState ERROR")
                        // The error toast is anchored on stateLayout.
                        ToastUtils.showError(mDatabind.stateLayout, uiState.pageState)
                    }
                    PageState.EMPTY -> {
                        hideLoading()
                    }
                    else -> {}
                }
            })

            // 卡详情
            viewModel.cardInfoUiState.observe(viewLifecycleOwner, Observer { uiState ->
                when (uiState.pageState) {
                    // SUCCESS and EMPTY share one path. A null cardInfo resets the status widgets
                    // and leaves the observer early, so no pop-up or notice is shown.
                    PageState.SUCCESS, PageState.EMPTY -> {
                        Log.d(logTag, "cardInfoUiState SUCCESS")
                        val bean = uiState.cardInfo ?: run {
                            clearHomeStatus()
                            return@Observer
                        }

                        // Uses the default promptFirst true, so type "2" shows the image dialog
                        // instead of navigating straight to the order page.
                        showPopDialog(bean)

                        setRealNameStatus(bean.realNameStatus)
                        setTopBannerState(bean.precharge)
                        setCardStatus(bean.cardStatus)

                        // Both conditions are needed. After the user acts in notifyDialog,
                        // notifyEnabled stays false until the card changes. A null notifyText is
                        // shown as an empty string.
                        if (notifyEnabled && bean.needNotify) {
                            notifyDialog.show()
                            notifyDialog.setContent(bean.notifyText ?: "")
                        }
                    }
                    // While a new card loads, the old card's status is cleared to the unknown
                    // texts and the banner is hidden.
                    PageState.LOADING -> clearHomeStatus()
                    else -> Log.d(logTag, "cardInfoUiState page state is ${uiState.pageState}")
                }
            })

            // 预收费提示
            viewModel.preCardTips.observe(viewLifecycleOwner, Observer { bean ->
                handlePreCardTipsBean(bean)
            })

            // 切换按钮
            viewModel.switchButtonState.observe(viewLifecycleOwner, Observer {
                mDatabind.switchCardButton.isEnabled = it.clickable
                mDatabind.switchCardButton.setTextColor(it.textColor)
            })

            viewModel.companyInfo.observe(viewLifecycleOwner, Observer {
                // TextUtils.isEmpty is true for null as well, so the non-null assertion below is
                // reached only with a non-empty URL. The ".gif" suffix check is case-sensitive;
                // any other URL is loaded as a still image.
                if (TextUtils.isEmpty(it.homePageActivityImageUrl)) {
                    mDatabind.activityImage.visibility = View.GONE
                } else {
                    mDatabind.activityImage.visibility = View.VISIBLE
                    if (it.homePageActivityImageUrl!!.endsWith(".gif")) {
                        Glide.with(mActivity).asGif().load(it.homePageActivityImageUrl)
                            .into(mDatabind.activityImage)
                    } else {
                        Glide.with(mActivity).load(it.homePageActivityImageUrl)
                            .into(mDatabind.activityImage)
                    }
                }
            })
        }

        /**
         * Fires the version, switch-button, activity-info and card-data requests one after
         * another. Their results come back through the observers registered in createObserver.
         */
        override fun initData() {
            super.initData()
            viewModel.getVersion()
            viewModel.updateSwitchButton()
            viewModel.getActInfo()
            viewModel.loadData()
        }

        /**
         * Touching any of the lazy dialogs here creates it, so this relies on mActivity already
         * being available.
         */
        override fun initView(savedInstanceState: Bundle?) {
            mDatabind.setClick(ProxyClick())
            // An empty iccid is ignored. Picking the card that is already current is also ignored
            // and causes no reload. Any other card becomes current in AppData, is saved under the
            // "iccid" key, re-enables the notice and triggers a reload.
            changeCardDialog.setOnSelectListener { card ->
                val iccid = card.iccid.toString()
                if (TextUtils.isEmpty(iccid)) return@setOnSelectListener
                val appData = AppData.instance

                // 记录当前卡的 ICCID
                if (iccid != appData.iccid) {
                    appData.iccid = iccid
                    appData.precharge = card.precharge == true
                    // Null precharge and autoRenewal count as false, and a null
                    // participateCardType becomes "0".
                    appData.participateCardType = card.participateCardType ?: "0"
                    appData.autoRenewal = card.autoRenewal == true
                    notifyEnabled = true
                    appData.showCardNum = StringUtils.getShowCardNum(card.iccid, card.iccidShort)
                    SpUtils.putString("iccid", iccid)
                    requestCardInfo()
                }
            }

            // Turns off the notice for the current card until a card switch, add or remove turns
            // it back on.
            notifyDialog.setOnSelectListener {
                notifyEnabled = false
            }
            goChargeDialog.setConfirmListener {
                ActivityNavigator.startActivity(mActivity, MyWalletActivity::class.java)
            }
            realNameDialog.setConfirmListener {
                // Verification starts before the dialog is dismissed, so switchCardPending is set
                // by the time the dismiss listener runs.
                triggerRealNameVerify()
                realNameDialog.dismiss()
            }

            // A touch restarts the count of the periodic dialog check.
            mDatabind.stateLayout.setCheckActionDownListener {
                dialogCheckManager.resetElapsedMillis()
            }
            // Must run after the dialog check manager exists. It hooks the show and dismiss events
            // of six dialogs.
            bindDialogListeners()
            mDatabind.refreshLayout.setOnRefreshListener { onRefreshRequested(it) }
        }

        override fun getLayoutId(): Int = R.layout.fragment_home


        /**
         * Pairs with startChecking in onViewCreated, so the check stops with the view.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            dialogCheckManager.cancel()
        }


        /**
         * Hiding marks the page invisible to the dialog check. Showing it again marks it visible
         * and reloads card info, because the card may have changed while it was hidden.
         */
        override fun onHiddenChanged(hidden: Boolean) {
            super.onHiddenChanged(hidden)
            if (hidden) {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setPageVisible(false)
            } else {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setPageVisible(true)
                requestCardInfo()
            }
        }

        /**
         * Leaving the screen marks the page invisible, so the check manager's listener should not
         * pop dialogs over other screens.
         */
        override fun onPause() {
            super.onPause()
            dialogCheckManager.resetElapsedMillis()
            dialogCheckManager.setPageVisible(false)
        }

        /**
         * Acts only when not hidden, because a hidden fragment still gets onResume. After
         * returning from a flow that set switchCardPending, a stale switch dialog is dismissed and
         * card info is reloaded once.
         */
        override fun onResume() {
            super.onResume()
            if (!isHidden) {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setPageVisible(true)
                if (switchCardPending) {
                    switchCardPending = false
                    if (switchCardDialog.isShowing) {
                        switchCardDialog.dismiss()
                    }
                    requestCardInfo()
                }
            }
        }

        /**
         * The check manager's listener prompts for binding when AppData has no cards. Otherwise it
         * re-shows the pop-up for the last loaded card info, and does nothing if none has loaded
         * yet.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            dialogCheckManager.startChecking()
            dialogCheckManager.setListener {
                if (AppData.instance.cardList.isEmpty()) {
                    imageTextDialog.configure(
                        R.mipmap.app_home_no_card,
                        "您还未绑卡\n需要绑卡才能进行下一步操作",
                        "去绑卡"
                    ) {
                        // 跳转绑卡页面
                        ActivityNavigator.startActivity(mActivity, AddCardActivity::class.java)
                    }
                    imageTextDialog.show()
                } else {
                    viewModel.cardInfoUiState.value?.cardInfo?.let {
                        showPopDialog(it)
                    }
                }
            }
        }

        /**
         * Reloads all card data. The layout argument is not used, because the cardListUiState
         * observer finishes the refresh.
         */
        private fun onRefreshRequested(layout: RefreshLayout) {
            viewModel.loadData()
        }

        /**
         * Click handlers bound into the layout through setClick in initView. Most of them check
         * first whether a card is bound.
         */
        inner class ProxyClick {
            /**
             * With no card it goes to AddCardActivity. A verified card, or one whose info has not
             * loaded yet, goes straight to the order page. Otherwise the decision is left to
             * showPopDialog with promptFirst false.
             */
            fun buyOrderPackage() {
                val current = AppData.instance
                if (current.cardList.isNotEmpty()) {
                    current.showMainTab = isFlowPage
                    if (current.isRealName) {
                        ActivityNavigator.startActivity(mActivity, OrderPackageNewActivity::class.java)
                    } else {
                        val bean = viewModel.cardInfoUiState.value?.cardInfo
                        if (bean == null) {
                            ActivityNavigator.startActivity(mActivity, OrderPackageNewActivity::class.java)
                        } else {
                            // With promptFirst false, type "2" navigates directly instead of showing
                            // the image dialog. Other types such as "1", "3" and "7" show their
                            // dialog and never call the navigation callback.
                            showPopDialog(bean, false) {
                                ActivityNavigator.startActivity(mActivity, OrderPackageNewActivity::class.java)
                            }
                        }
                    }
                } else {
                    ActivityNavigator.startActivity(mActivity, AddCardActivity::class.java)
                }
            }

            fun changeCard() {
                if (AppData.instance.isNoCard()) {
                    ToastHelper(mActivity, ResourceUtils.getString(R.string.app_main_bind_card_tip)).show()
                } else {
                    changeCardDialog.show()
                }
            }

            /**
             * Copies the display number from AppData.showCardNum, not the raw iccid, under the
             * clip label "iccid".
             */
            fun copyIccid() {
                val current = AppData.instance
                if (current.isNoCard()) {
                    ToastHelper(mActivity, ResourceUtils.getString(R.string.app_main_bind_card_tip)).show()
                    return
                }

                // 获取系统剪贴板服务
                val clipboard =
                    mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "iccid",
                    current.showCardNum
                )
                clipboard.setPrimaryClip(clip)
                ToastHelper(mActivity, "复制成功").show()
            }

            /**
             * Unlike the other handlers here, the no-card case both shows the toast and opens the
             * bind-card screen.
             */
            fun toPromotionList() {
                if (AppData.instance.isNoCard()) {
                    ToastHelper(
                        mActivity,
                        ResourceUtils.getString(R.string.app_main_bind_card_tip)
                    ).show()
                    ActivityNavigator.startActivity(mActivity, AddCardActivity::class.java)
                } else {
                    ActivityNavigator.startActivity(mActivity, PromotionListActivity::class.java)
                }
            }

            fun showPrechargeTips() {
                tipsDialog.show()
            }

            fun toBuyRecord() {
                if (AppData.instance.isNoCard()) {
                    ToastHelper(mActivity, ResourceUtils.getString(R.string.app_main_bind_card_tip)).show()
                } else {
                    ActivityNavigator.startActivity(mActivity, TrafficBuyRecordActivity::class.java)
                }
            }
        }

        /**
         * First resets status and the real-name flag through clearHomeStatus, then replaces the
         * number and buy texts with the unbound message.
         */
        private fun showUnboundCardState() {
            clearHomeStatus()
            mDatabind.buyFlowText.text = "检测到未绑卡，请先绑卡"
            mDatabind.cardNumText.text = "检测到未绑卡，请先绑卡"
            mDatabind.cardStatusText.text = "未知"
            mDatabind.realNameStatusText.text = "未知"
            mDatabind.cardStatusSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
        }

        /**
         * "-1" matches no branch in setRealNameStatus or setCardStatus, so both fall to their else
         * branches: the texts show "未知" and AppData.isRealName becomes false.
         */
        private fun clearHomeStatus() {
            setRealNameStatus("-1")
            setTopBannerState(false)
            setCardStatus("-1")
        }

        private fun showDeviceCardNum() {
            mDatabind.cardNumText.text = "设备卡号：" + AppData.instance.showCardNum
            mDatabind.buyFlowText.text = "购买流量"
        }

        /**
         * Has two independent parts. The first shows the switch-card dialog for the first or
         * second replacement step, and the first step wins if both apply. The second part then
         * switches on popOperateType, so one bean can open the switch dialog and another dialog
         * together. Only explicit false in whetherCloseType makes the switch dialog
         * non-cancelable; null and true both leave it cancelable.
         */
        private fun showPopDialog(
            bean: CardInfoBean,
            promptFirst: Boolean = true,
            noPopupAction: () -> Unit = {}
        ) {
            val cancelable = bean.whetherCloseType != false
            if (bean.needReplaceCardFirstStep()) {
                // The first button opens the chat screen with the user's mobile. The second opens
                // the operator page, but with a missing URL it only shows a toast and leaves
                // switchCardPending unset.
                switchCardDialog.setParams(bean.popText ?: "", bean.popBtnName ?: "", {
                    val bundle = Bundle().apply {
                        putString("phone", AppData.instance.mobile)
                    }
                    ActivityNavigator.startActivityWithBundle(mActivity, bundle, ChatActivity::class.java)
                }, {
                    if (bean.operatorsUrl.isNullOrEmpty()) {
                        ToastHelper(mActivity, ResourceUtils.getString(R.string.app_main_url_empty_tip)).show()
                        return@setParams
                    }
                    // Set before leaving so that onResume reloads card info after the operator
                    // page closes.
                    switchCardPending = true
                    val bundle = Bundle().apply {
                        putString("url", bean.operatorsUrl)
                    }
                    ActivityNavigator.startActivityWithBundle(mActivity, bundle, WebActivity::class.java)
                }, cancelable)
                switchCardDialog.show()
            } else if (bean.needReplaceCardSecondStep()) {
                // Second step: the first button again opens chat, and the second opens
                // ChangeFlowCardActivity with newIccid, or an empty string when newIccid is null.
                switchCardDialog.setParams(bean.popText ?: "", bean.popBtnName ?: "", {
                    val bundle = Bundle().apply {
                        putString("phone", AppData.instance.mobile)
                    }
                    ActivityNavigator.startActivityWithBundle(mActivity, bundle, ChatActivity::class.java)
                }, {
                    val bundle = Bundle().apply {
                        putString("iccid", bean.newIccid ?: "")
                    }
                    ActivityNavigator.startActivityWithBundle(mActivity, bundle, ChangeFlowCardActivity::class.java)
                }, cancelable)
                switchCardDialog.show()
            }
            when (bean.popOperateType) {
                "1" -> {
                    // 跳转到指定活动页面
                    textDialog.setParams(bean.popText, bean.popBtnName) {
                        // "2" and "3" open CommonPromotionActivity, and "1" opens
                        // SalePromotionOneActivity, each with cardActivityId. Any other value
                        // leaves the button with no navigation.
                        when (bean.activityPopupImagesPlace) {
                            "2", "3" -> {
                                val bundle = Bundle().apply {
                                    putString("activityId", bean.cardActivityId)
                                }
                                ActivityNavigator.startActivityWithBundle(
                                    mActivity,
                                    bundle,
                                    CommonPromotionActivity::class.java
                                )
                            }

                            "1" -> {
                                val bundle = Bundle().apply {
                                    putString("activityId", bean.cardActivityId)
                                }
                                ActivityNavigator.startActivityWithBundle(
                                    mActivity,
                                    bundle,
                                    SalePromotionOneActivity::class.java
                                )
                            }
                        }
                    }
                    textDialog.show()
                }

                "2" -> {
                    // 去购买流量包
                    if (promptFirst) {
                        imageTextDialog.configure(
                            R.mipmap.app_home_no_flow,
                            bean.popText,
                            bean.popBtnName
                        ) {
                            ActivityNavigator.startActivity(mActivity, OrderPackageNewActivity::class.java)
                        }
                        imageTextDialog.show()
                    } else {
                        ActivityNavigator.startActivity(mActivity, OrderPackageNewActivity::class.java)
                    }
                }

                "3" -> {
                    // 实名处理
                    realNameDialog.show()
                    // Server text is used only when authWay is 4 and popText is non-empty. For
                    // example, authWay 4 with a null popText falls back to the default string, and
                    // so does any other authWay.
                    val useServerText =
                        bean.operatorAuthWay?.authWay == 4 && !TextUtils.isEmpty(
                            bean.popText
                        )
                    if (useServerText) {
                        realNameDialog.setMoreInfo(bean.popText!!)
                    } else {
                        realNameDialog.setMoreInfo(getString(R.string.app_main_real_name_default_more_text))
                    }
                }

                "7" -> {
                    // Sets switchCardPending before opening XzOrderActivity, so card info reloads
                    // on return.
                    textDialog.setParams(bean.popText, bean.popBtnName) {
                        switchCardPending = true
                        ActivityNavigator.startActivity(mActivity, XzOrderActivity::class.java)
                    }
                    textDialog.show()
                }

                else -> {
                    // Any other popOperateType runs the caller's fallback. The default fallback
                    // does nothing; buyOrderPackage passes navigation to the order page.
                    noPopupAction()
                }
            }
        }

        /**
         * The pre-charge label and info are shown only together with the alternate top background.
         */
        private fun setTopBannerState(precharge: Boolean) {
            if (precharge) {
                mDatabind.topBackground.setBackgroundResource(R.drawable.bg_home_top_shape_new)
                mDatabind.prechargeLabel.visibility = View.VISIBLE
                mDatabind.prechargeInfo.visibility = View.VISIBLE
            } else {
                mDatabind.topBackground.setBackgroundResource(R.drawable.bg_home_top_shape)
                mDatabind.prechargeLabel.visibility = View.GONE
                mDatabind.prechargeInfo.visibility = View.GONE
            }
        }

        /**
         * Only "1" gets the normal spot. Every other value gets the same other spot, and "0" is
         * handled just like unrecognised values such as "-1".
         */
        private fun setCardStatus(status: String) {
            when (status) {
                "0" -> {
                    mDatabind.cardStatusText.text = "未知"
                    mDatabind.cardStatusSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
                }

                "1" -> {
                    mDatabind.cardStatusText.text = "正常"
                    mDatabind.cardStatusSpot.setBackgroundResource(R.drawable.bg_home_normal_circle_spot_shape)
                }

                "2" -> {
                    mDatabind.cardStatusText.text = "停机"
                    mDatabind.cardStatusSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
                }

                "3" -> {
                    mDatabind.cardStatusText.text = "库存"
                    mDatabind.cardStatusSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
                }

                "4" -> {
                    mDatabind.cardStatusText.text = "待激活"
                    mDatabind.cardStatusSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
                }

                else -> {
                    mDatabind.cardStatusText.text = "未知"
                    mDatabind.cardStatusSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
                }
            }
        }

        /**
         * Besides setting the label, it writes AppData.isRealName, which is true only for "2".
         * buyOrderPackage reads this flag to skip the pop-up check.
         */
        private fun setRealNameStatus(status: String) {
            when (status) {
                "1" -> {
                    AppData.instance.isRealName = false
                    mDatabind.realNameStatusText.text = "未认证"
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

        /**
         * Each of these six dialogs pauses the check manager's foreground state while it is up and
         * restores it on dismiss, and both events reset the count. notifyDialog, switchCardDialog
         * and tipsDialog have no such listeners here.
         */
        private fun bindDialogListeners() {
            changeCardDialog.setOnShowListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(false)
            }
            changeCardDialog.setOnDismissListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(true)
            }
            goChargeDialog.setOnShowListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(false)
            }
            goChargeDialog.setOnDismissListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(true)
            }
            realNameDialog.setOnShowListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(false)
            }
            realNameDialog.setOnDismissListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(true)
            }
            textDialog.setOnShowListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(false)
            }
            textDialog.setOnDismissListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(true)
            }
            buyPackageTipDialog.setOnShowListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(false)
            }
            buyPackageTipDialog.setOnDismissListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(true)
            }
            imageTextDialog.setOnShowListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(false)
            }
            imageTextDialog.setOnDismissListener {
                dialogCheckManager.resetElapsedMillis()
                dialogCheckManager.setInForeground(true)
            }
        }

        companion object Factory {
            /**
             * Builds an instance with no arguments.
             */
            fun newInstance(): HomeFragment = HomeFragment()
        }
}
