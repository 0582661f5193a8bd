/*
 * Home screen for the user's bound cards: it shows the current card's number, real-name status,
 * card status and balance view, and sends taps to the bind, switch, buy, copy, record and
 * promotion pages. initData asks the view model for the version, company info and card list. The
 * card-list observer switches between bound and unbound layouts, and loadCardInfo requests details
 * for AppData.instance.iccid, whose result updates the status views and may raise a pop dialog.
 * The AppData.instance singleton holds the selected card, the card list and isRealName across
 * these paths. HomeDialogCheckManager re-raises the bind prompt or pop dialog, and touches,
 * lifecycle changes and the show and dismiss events of most dialogs reset its timer and flags.
 */
package com.talmefen.app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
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
import com.talmefen.app.databinding.FragmentMlHomeBinding
import com.talmefen.app.home.adapter.HomeMlFlowStateAdapter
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
import com.talmefen.app.transformer.CardPagerTransformer
import com.talmefen.app.utils.AppVersionUtils
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.SpUtils
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.utils.ViewUtils
import com.talmefen.app.webview.WebActivity
import com.talmefen.app.xizang.XzOrderActivity
import com.milarix.basemvvm.base.uistate.PageState

import toast.ToastHelper
import navigation.ActivityNavigator
import eventbus.EventBus

/**
 * The base class supplies mDatabind, viewModel, mActivity and the initView, createObserver and
 * initData hooks. setCurrentPage, clickBuyButton and onTrafficRecordClick are public entry points
 * for callers outside the fragment.
 */
class HomeMlFragment : MviBaseFragment<HomeViewModel, FragmentMlHomeBinding>() {
    companion object {
        fun newInstance() = HomeMlFragment()
    }

    /**
     * Tag for the page-state logs written in createObserver.
     */
    private val logTag = "HomeFragment"

    /**
     * Every dialog below is lazy and built on mActivity, so it is created on first access.
     * initView and bindDialogListeners access most of them, so mActivity must be ready before
     * initView runs.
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
     * Reuses the RealNameDialog layout with the charge icon and text. initView sets its confirm
     * action to open MyWalletActivity, and showPreChargeTips shows it when the balance flag is
     * set.
     */
    private val goChargeDialog: RealNameDialog by lazy {
        RealNameDialog(
            mActivity,
            R.mipmap.go_charge_icon,
            mActivity.resources.getString(R.string.go_charge_content),
            "去充值", "取消",
            false
        )
    }

    private val switchCardDialog: SwitchCardDialog by lazy {
        SwitchCardDialog(mActivity)
    }

    //弹框操作统一
    private val textDialog: TextDialog by lazy {
        TextDialog(mActivity)
    }

    private val imageTextDialog: ImageTextDialog by lazy {
        ImageTextDialog(mActivity)
    }

    /**
     * Used only by startRealNameVerify.
     */
    private val realNameManager by lazy { RealNameManager(mActivity) }

    /**
     * Starts true so the first card info can show the notify dialog. Switching, adding or removing
     * a card sets it true again, and only a selection in notifyDialog clears it. Until then, each
     * card info load with needNotify shows the notice again.
     */
    private var cardChanged = true

    // 标记预充提示框是否已弹出
    private var preChargeTipShown = false;

    //标记第一个卡片页
    private var firstCardPage = true

    //实名过程中，paused标志
    private var realNamePending = false

    /**
     * Static pre-charge explanation, opened only from onPreChargeTipsClick.
     */
    private val tipsDialog: TipsDialog by lazy {
        TipsDialog(
            mActivity,
            resources.getString(R.string.pre_charge_info_title),
            resources.getString(R.string.pre_charge_info_content)
        )
    }

    /**
     * Created eagerly. It is started in onViewCreated and cancelled in onDestroyView, so it runs
     * once per view lifecycle.
     */
    private val checkManager = HomeDialogCheckManager()

    private val buyPackageTipDialog: BuyPackageTipDialog by lazy {
        BuyPackageTipDialog(mActivity)
    }

    /**
     * Binds the click handler object to the layout, then wires the dialog, touch and refresh
     * listeners before any data arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = HomeClickActions()

        //切换卡点击
        changeCardDialog.setOnSelectListener { item ->
            val iccid = item.iccid.toString()
            // An empty iccid, or the one already selected, returns here. Reselecting the current
            // card neither resets cardChanged nor reloads.
            if (TextUtils.isEmpty(iccid)) return@setOnSelectListener
            if (iccid == AppData.instance.iccid) return@setOnSelectListener
            //切换卡时
            AppData.instance.iccid = iccid
            // Null precharge or autoRenewal count as false, and a missing participateCardType
            // becomes "0", so AppData never holds nulls for these.
            AppData.instance.precharge = (item.precharge == true)
            AppData.instance.participateCardType = item.participateCardType ?: "0"
            AppData.instance.autoRenewal=(item.autoRenewal==true)
            cardChanged = true
            //卡号点击赋值
            AppData.instance.showCardNum=StringUtils.getShowCardNum(item.iccid, item.iccidShort)
            // Persists the choice under the "iccid" key as well as in memory.
            SpUtils.putString("iccid", iccid)
            // Runs after AppData is updated because loadCardInfo reads AppData.instance.iccid and
            // showCardNum.
            loadCardInfo()
        }

        // Acknowledging the notice stops later card info loads from reopening it until the card
        // changes again.
        notifyDialog.setOnSelectListener {
            cardChanged = false
        }
        goChargeDialog.setConfirmListener {
            ActivityNavigator.startActivity(mActivity,MyWalletActivity::class.java)
        }

        realNameDialog.setConfirmListener {
            startRealNameVerify()
            realNameDialog.dismiss()
        }

        //检测是否触摸
        mDatabind.homeRootLayout.setCheckActionDownListener {
            checkManager.resetElapsedMillis()
        }

        // Accessing the lazy dialogs here builds them all during initView.
        bindDialogListeners()

    bindSmartRefresh()

        //大背景根据状态栏高度适配顶部
        ViewUtils.adjustStatusBarPadding(mDatabind.homePageStatusBarView)

    }

    /**
     * Handles string commands on the "home" EventBus channel, then observes each view-model
     * stream. The observers drive all the status views.
     */
    override fun createObserver() {
        super.createObserver()
        EventBus.getInstance()
            .with("home")
            .observe(this) {
                when (it) {
                    "add" -> {
                        // An add is acted on only when AppData already holds a selected iccid. A
                        // list size of 1 means the first card was just bound, so the unbound
                        // layout is swapped out and the pager is created. With more cards, both
                        // already exist.
                        if (AppData.instance.iccid.isNotEmpty()) {
                            cardChanged = true
                            if (AppData.instance.cardList.size == 1) {
                                showBoundState()
                                setupViewPager()
                            }
                            loadCardInfo()
                            changeCardDialog.setCardList(AppData.instance.cardList)
                        }
                    }

                    "remove" -> {
                        // With no cards left, only the unbound layout is shown and no request is
                        // made. Otherwise card info reloads for whichever iccid AppData now holds.
                        if (AppData.instance.cardList.isEmpty()) {
                            showUnboundState()
                        } else {
                            cardChanged = true
                            loadCardInfo()
                            changeCardDialog.setCardList(AppData.instance.cardList)
                        }
                    }

                    "refresh" -> {
                        // Closes a stale replace-card dialog so the reloaded info can raise a
                        // fresh one through showPopDialog.
                        if (switchCardDialog.isShowing) {
                            switchCardDialog.dismiss()
                        }
                        loadCardInfo()
                    }
                }
            }

        //检查更新
        viewModel.versionLiveData.observe(viewLifecycleOwner, ::onVersionLoaded)

        // 卡号卡信息
        viewModel.cardListUiState.observe(viewLifecycleOwner) {
            // Pull-to-refresh calls loadData, so the indicator is stopped on any new list state,
            // including errors.
            val refreshLayout = mDatabind.srlHome
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }
            when (it.pageState) {
                PageState.SUCCESS -> {
                    hideLoading()
                    Log.d(logTag, "homUiState SUCCESS")
                    // The switch dialog gets the list before the branch, so an empty result
                    // empties it too.
                    changeCardDialog.setCardList(it.cardList)
                    if (it.cardList.isEmpty()) {
                        showUnboundState()
                    } else {
                        // Each successful list load re-applies the bound layout, the card number
                        // and a new pager adapter. It does not request card info; that goes
                        // through loadCardInfo.
                        showBoundState()
                        showCardNumber()
                        setupViewPager()
                    }
                }

                PageState.ERROR -> {
                    hideLoading()
                    Log.e(logTag, "homUiState ERROR")
                    ToastUtils.showError(mDatabind.homeRootLayout, it.pageState)
                }

                PageState.LOADING -> {
                    Log.d(logTag, "homUiState LOADING")
                    showLoading()
                }

                PageState.EMPTY -> {
                    hideLoading()
                }

                else -> {}
            }
        }
        //卡片状态
        viewModel.cardInfoUiState.observe(viewLifecycleOwner) {
            when (it.pageState) {
                // SUCCESS and EMPTY are treated alike. A null cardInfo in either case returns the
                // views to the unknown state.
                PageState.SUCCESS, PageState.EMPTY -> {
                    Log.d(logTag, "cardInfoUiState SUCCESS")
                    val cardInfo = it.cardInfo
                    if (cardInfo == null) {
                        // The pop dialog is chosen from cardInfo fields first. setRealNameStatus
                        // then refreshes AppData.instance.isRealName, which clickBuyButton reads
                        // later.
                        resetStatusViews()
                    } else {
                        //弹出框的显示
                        showPopDialog(cardInfo)
                        //实名状态
                        setRealNameStatus(cardInfo.realNameStatus)
                        //预充状态
                        setPrechargeVisible(cardInfo.precharge)
                        //卡片状态
                        setCardStatus(cardInfo.cardStatus)
                        // The notify dialog is shown before its text is set.
                        if (cardChanged && cardInfo.needNotify) {
                            notifyDialog.show()
                            notifyDialog.setContent(cardInfo.notifyText?:"")
                        }
                    }
                }

                PageState.LOADING -> {
                    // Clears the previous card's status while the new card loads, so stale values
                    // are not shown.
                    resetStatusViews()
                }

                else -> {
                    Log.d(logTag, "cardInfoUiState page state is ${it.pageState}")
                }
            }
        }

        viewModel.preCardTips.observe(viewLifecycleOwner, ::showPreChargeTips)

        // The view model decides whether the change-card button is clickable and how it looks. The
        // fragment only applies the values.
        viewModel.switchButtonState.observe(viewLifecycleOwner) {
            mDatabind.tvChangeCard.isEnabled = it.clickable
            mDatabind.tvChangeCard.setTextColor(it.textColor)
            mDatabind.tvChangeCard.setBackgroundResource(it.backgroundRes)
        }

        viewModel.companyInfo.observe(viewLifecycleOwner){
            // TextUtils.isEmpty is also true for null, so the !! below runs only on a non-empty
            // URL. The suffix check is case-sensitive: only a URL ending in ".gif" is loaded as an
            // animated GIF, and ".GIF" takes the plain load path.
            if(TextUtils.isEmpty(it.homePageActivityImageUrl)){
                mDatabind.imgPromotion.visibility = View.GONE
            }else{
                mDatabind.imgPromotion.visibility = View.VISIBLE
                if (it.homePageActivityImageUrl!!.endsWith(".gif")) {
                    Glide
                        .with(mActivity)
                        .asGif()
                        .load(it.homePageActivityImageUrl)
                        .into(mDatabind.imgPromotion)
                } else {
                    Glide
                        .with(mActivity)
                        .load(it.homePageActivityImageUrl)
                        .into(mDatabind.imgPromotion)
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        // Version and company info load independently of the card list; card info (with the
        // pre-charge tips) is loaded only through loadCardInfo.
        viewModel.getVersion()
        viewModel.getActInfo()
        // Pull-to-refresh repeats this same call, and the cardListUiState observer stops the
        // refresh indicator.
        viewModel.loadData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_ml_home

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the checks started in onViewCreated, so the listener cannot fire against a
        // destroyed view.
        checkManager.cancel()
    }

    /**
     * Runs when a fragment transaction hides or shows this page. Showing it marks the page visible
     * again and reloads the card, because onResume skips hidden pages.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            checkManager.resetElapsedMillis()
            checkManager.setPageVisible(false)
        } else {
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
        // A hidden page still resumes with its activity. Returning early keeps a hidden page from
        // marking itself visible to the check manager.
        if (isHidden) return

        checkManager.resetElapsedMillis()
        checkManager.setPageVisible(true)

        // The flag is set before leaving for real-name, operator web or order pages. It is
        // consumed once here, so card info reloads only after such a trip.
        if (realNamePending) {
            //实名回调
            realNamePending = false
            if (switchCardDialog.isShowing) {
                //更换卡，如果有弹出框应该消失
                switchCardDialog.dismiss()
            }
            loadCardInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkManager.startChecking()
        // When the check fires, a user with no cards gets the bind prompt. Otherwise the last
        // loaded card info is run through showPopDialog again. Nothing happens if no card info has
        // loaded yet.
        checkManager.setListener {
            // 执行检测到的操作
            val cardList = AppData.instance.cardList
            if (cardList.isEmpty()) {
                imageTextDialog.configure(R.mipmap.app_home_no_card, "您还未绑卡\n需要绑卡才能进行下一步操作", "去绑卡") {
                    ActivityNavigator.startActivity(mActivity,AddCardActivity::class.java)
                }
                imageTextDialog.show()
            } else {
                val cardInfo = viewModel.cardInfoUiState.value?.cardInfo
                if (cardInfo != null) {
                    showPopDialog(cardInfo)
                }
            }
        }
    }

    //实名
    private fun startRealNameVerify() {
        // Does nothing until card info has loaded. Setting realNamePending before the hand-off
        // makes onResume reload card info when the user returns.
        viewModel.cardInfoUiState.value?.cardInfo?.let {
            realNamePending = true
            realNameManager.handleRealNameResult(it, false)
        }
    }

    /**
     * The server version is compared as a Double against the installed version code. For example,
     * 105 against 104 shows the dialog, while 104 against 104 does not. The dialog's show and
     * dismiss events toggle the check manager's foreground flag like the other dialogs.
     */
    private fun onVersionLoaded(bean: VersionBean) {
        if (bean.versionCode.toDouble() > AppVersionUtils.getVersionCode(mActivity)) {
            val upgrade = VersionUpgrade(mActivity).apply {
                setOnShowListener(::onUpgradeShown)
                setOnDismissListener(::onUpgradeDismissed)
            }
            // The download is saved under the app_name_en_simple string plus ".apk".
            val saveName = ResourceUtils.getString(R.string.app_name_en_simple) + ".apk"
            upgrade.setUpgradeInfo(
                bean.forceUpdateFlag, /*是否强制更新*/
                "新版本更新通知",/*标题*/
                bean.updateContent,/*更新文案*/
                bean.updateUrl,/*下载地址*/
                saveName
            )
            upgrade.show()
        }
    }

    /**
     * Exactly one of the two balance views is visible at a time, and the tips text follows the
     * pre-charge view.
     */
    private fun setPrechargeVisible(show: Boolean) {
        if (show) {
            mDatabind.preChargeBalanceView.visibility = View.VISIBLE
            mDatabind.normalBalanceView.visibility = View.GONE
            mDatabind.tvPreChargeTips.visibility=View.VISIBLE
        } else {
            mDatabind.preChargeBalanceView.visibility = View.GONE
            mDatabind.normalBalanceView.visibility = View.VISIBLE
            mDatabind.tvPreChargeTips.visibility=View.GONE
        }
    }

    /**
     * Maps the server codes "1", "2" and "3" to label text. Null, "-1" from resetStatusViews, and
     * any other value fall through to the unknown label.
     */
    private fun setRealNameStatus(status: String?) {
        when (status) {
            "1" -> {
                // isRealName is recomputed from every card info; only "2" sets it true.
                // clickBuyButton relies on it to skip the pop dialog.
                AppData.instance.isRealName = false
                mDatabind.realNameStatus.text = "未认证"
            }

            "2" -> {
                mDatabind.realNameStatus.text = "已认证"
                AppData.instance.isRealName = true
            }

            "3" -> {
                mDatabind.realNameStatus.text = "认证失败"
                AppData.instance.isRealName = false
            }

            else -> {
                mDatabind.realNameStatus.text = "未知"
                AppData.instance.isRealName = false
            }
        }
    }

    /**
     * "1" is the only code given the normal spot drawable. "0", the other codes, null and the "-1"
     * sent by resetStatusViews all get the unusable spot.
     */
    private fun setCardStatus(status: String?) {
        when (status) {
            "0" -> {
                mDatabind.cardStatus.text = "未知"
                mDatabind.vSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
            }

            "1" -> {
                mDatabind.cardStatus.text = "正常"
                mDatabind.vSpot.setBackgroundResource(R.drawable.bg_home_normal_circle_spot_shape)
            }

            "2" -> {
                mDatabind.cardStatus.text = "停机"
                mDatabind.vSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
            }

            "3" -> {
                mDatabind.cardStatus.text = "库存"
                mDatabind.vSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
            }

            "4" -> {
                mDatabind.cardStatus.text = "待激活"
                mDatabind.vSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
            }

            else -> {
                mDatabind.cardStatus.text = "未知"
                mDatabind.vSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
            }
        }
    }

    private fun showCardNumber() {
        // showCardNum is set by the switch-card listener, so this shows the display form of the
        // number, not the raw iccid.
        val iccidText = AppData.instance.showCardNum
        mDatabind.tvCardNumber.text = iccidText
    }

    /**
     * Replaces the adapter each time it is called. The page callback keeps firstCardPage true only
     * while page 0 is selected, and clickBuyButton copies that value into AppData.
     */
    private fun setupViewPager() {
        mDatabind.viewPagerTransform.visibility = View.VISIBLE
        val adapter = HomeMlFlowStateAdapter(this)
        mDatabind.viewPagerTransform.adapter = adapter
        mDatabind.viewPagerTransform.setPageTransformer(CardPagerTransformer())
        mDatabind.viewPagerTransform.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                firstCardPage = (position == 0)
            }
        })
    }

    /**
     * Resets the status views first, then overwrites their labels. It hides the pager, copy and
     * change buttons and shows the add-card entry.
     */
    private fun showUnboundState() {
        resetStatusViews()
        mDatabind.tvCardNumber.text = "未绑卡"
        mDatabind.cardStatus.text = "未知"
        mDatabind.realNameStatus.text = "未知"
        mDatabind.vSpot.setBackgroundResource(R.drawable.bg_home_unusrall_circle_spot_s)
        mDatabind.viewPagerTransform.visibility = View.GONE
        mDatabind.llAddCard.visibility = View.VISIBLE
        mDatabind.tvBtnCopy.visibility = View.GONE
        mDatabind.tvChangeCard.visibility = View.GONE
    }

    /**
     * Changes only button visibility. The callers create the pager separately with setupViewPager.
     */
    private fun showBoundState() {
        mDatabind.tvBtnCopy.visibility = View.VISIBLE
        mDatabind.tvChangeCard.visibility = View.VISIBLE
        mDatabind.llAddCard.visibility = View.GONE
    }

    private fun bindSmartRefresh() {
        mDatabind.srlHome.setOnRefreshListener {
            viewModel.loadData()
        }
    }

    private fun loadCardInfo() {
        // With no card there is nothing to request, so the views keep their current state.
        if (AppData.instance.isNoCard()) return
        showCardNumber()
        viewModel.getCardInfoAndNextBill(AppData.instance.iccid)
    }

    /**
     * Runs two independent stages. First, a replace-card step may show switchCardDialog. Then
     * popOperateType may show another dialog or run noPopupAction. Both stages can act on the same
     * card info. promptFirst affects only type "2".
     */
    private fun showPopDialog(
        cardInfo: CardInfoBean,
        promptFirst: Boolean = true,
        noPopupAction: () -> Unit = {}
    ) {
        var cancelable = true

        //是否能够中断操作
        if (cardInfo.whetherCloseType == false) {
            cancelable = false
        }

        if (cardInfo.needReplaceCardFirstStep()) {
            // In the first step, one action opens chat with the user's mobile number. The other
            // opens the operator URL in a web page, or shows a toast when the URL is empty.
            switchCardDialog.setParams(cardInfo.popText ?: "", cardInfo.popBtnName ?: "", {
                val bundle = Bundle()
                bundle.putString("phone", AppData.instance.mobile)
                ActivityNavigator.startActivityWithBundle(mActivity,bundle, ChatActivity::class.java)
            }, {
                if (TextUtils.isEmpty(cardInfo.operatorsUrl)) {
                    ToastHelper(
                        mActivity,
                        ResourceUtils.getString(R.string.app_main_url_empty_tip)
                    ).show()
                } else {
                    // 设计实名等待
                    realNamePending = true
                    val bundle = Bundle()
                    bundle.putString("url", cardInfo.operatorsUrl)
                    ActivityNavigator.startActivityWithBundle(mActivity,bundle, WebActivity::class.java)

                }
            }, cancelable)

            switchCardDialog.show()

        } else if (cardInfo.needReplaceCardSecondStep()) {

            // The second step keeps the chat action but opens ChangeFlowCardActivity with the new
            // iccid. A missing newIccid is passed as "".
            switchCardDialog.setParams(cardInfo.popText ?: "", cardInfo.popBtnName ?: "", {
                val bundle = Bundle()
                bundle.putString("phone", AppData.instance.mobile)
                ActivityNavigator.startActivityWithBundle(mActivity,bundle, ChatActivity::class.java)
            }, {
                val bundle = Bundle()
                bundle.putString("iccid", cardInfo.newIccid ?: "")
                ActivityNavigator.startActivityWithBundle(mActivity,bundle, ChangeFlowCardActivity::class.java)
            }, cancelable)

            switchCardDialog.show()
        }

        // Any type not listed here runs noPopupAction. clickBuyButton passes the package-page
        // navigation this way, so a buy tap reaches that page only when no pop type matched, or
        // through a dialog button.
        when (cardInfo.popOperateType) {
            "1" -> {
                //单选
                textDialog.apply {
                    // The button routes by activityPopupImagesPlace: "1" opens
                    // SalePromotionOneActivity, and "2" or "3" opens CommonPromotionActivity, each
                    // with cardActivityId. A null or other value adds no navigation.
                    setParams(cardInfo.popText, cardInfo.popBtnName) {
                        cardInfo.activityPopupImagesPlace?.let { it ->
                            when (it) {
                                "1" -> {
                                    val bundle = Bundle()
                                    bundle.putString("activityId", cardInfo.cardActivityId)
                                    ActivityNavigator.startActivityWithBundle(mActivity,bundle, SalePromotionOneActivity::class.java)
                                }

                                "2", "3" -> {
                                    val bundle = Bundle()
                                    bundle.putString("activityId", cardInfo.cardActivityId)
                                    ActivityNavigator.startActivityWithBundle(mActivity,bundle, CommonPromotionActivity::class.java)
                                }
                            }
                        }
                    }
                }
                textDialog.show()
            }

            "2" -> {
                //套餐
                if (promptFirst) {
                    //有弹窗提示
                    imageTextDialog.configure(
                        R.mipmap.app_home_no_flow,
                        cardInfo.popText,
                        cardInfo.popBtnName
                    ) {
                        // Both branches end on OrderPackageNewActivity. promptFirst only decides
                        // whether the image dialog with the card's text comes first.
                        // clickBuyButton passes false because the tap already asked for that page.
                        ActivityNavigator.startActivity(mActivity,OrderPackageNewActivity::class.java)
                    }
                    imageTextDialog.show()
                } else {
                    //无弹窗提示
                    ActivityNavigator.startActivity(mActivity,OrderPackageNewActivity::class.java)
                }
            }

            "3" -> {
                //实名
                realNameDialog.show()
                //认证方式为4且有弹框文案时展示弹框文案，否则展示默认文案
                if (cardInfo.operatorAuthWay?.authWay == 4 && !TextUtils.isEmpty(cardInfo.popText)) {
                    // The dialog is shown before its text is set. Custom text is used only when
                    // authWay is 4 and popText is non-empty; any other case gets the default
                    // string.
                    realNameDialog.setMoreInfo(cardInfo.popText!!)
                } else {
                    val defText = getString(R.string.app_main_real_name_default_more_text)
                    realNameDialog.setMoreInfo(defText)
                }
            }

            "7" -> {
                //继续支付
                textDialog.apply {
                    setParams(cardInfo.popText, cardInfo.popBtnName) {
                        // Sets the pending flag so card info reloads when the user returns from
                        // the order page.
                        realNamePending = true
                        ActivityNavigator.startActivity(mActivity,XzOrderActivity::class.java)
                    }
                }
                textDialog.show()
            }

            else -> {
                noPopupAction()
            }
        }
    }

    /**
     * The two flags are checked independently, so both dialogs can open from one update. The
     * package tip opens at most once per fragment instance because preChargeTipShown is never
     * cleared. The balance dialog opens every time its flag is true.
     */
    private fun showPreChargeTips(cardTipsBean: PreCardTipsBean) {
        if (cardTipsBean.prechargeCardTipsFlag == true && !preChargeTipShown) {
            preChargeTipShown = true
            buyPackageTipDialog.show()
            // 截取 autoRenewTime 的前10位
            buyPackageTipDialog.showHighlightedText(cardTipsBean.autoRenewTime.orEmpty().take(10))
        }

        //余额弹窗
        if (cardTipsBean.prechargeCardBalanceTipsFlag == true) {
            goChargeDialog.show()
        }
    }

    fun setCurrentPage(page: Int) {
        // Scrolls with animation, and the callback from setupViewPager then updates firstCardPage.
        mDatabind.viewPagerTransform.setCurrentItem(page, true)
    }

    private fun resetStatusViews() {
        // "-1" matches no code in either mapper, so both fall to their unknown branches. This also
        // sets AppData.instance.isRealName to false.
        setRealNameStatus("-1")
        setPrechargeVisible(false)
        setCardStatus("-1")
    }

    //买流量
    fun clickBuyButton() {
        // A bound user is routed by the isRealName value from the last card info. With no card,
        // the add-card page opens instead.
        if (AppData.instance.cardList.size > 0) {
            //已有绑定卡，如果是实名已认证->展示套餐
            AppData.instance.showMainTab = firstCardPage
            // When real-name is not bound and card info is loaded, navigation goes through
            // showPopDialog with promptFirst false. Type "2" then opens the package page directly.
            if (AppData.instance.isRealName) {
                ActivityNavigator.startActivity(mActivity,OrderPackageNewActivity::class.java)
            } else {
                val cardInfo = viewModel.cardInfoUiState.value?.cardInfo
                // When no card info is loaded yet, there are no pop rules to apply, so the package
                // page opens directly.
                if (cardInfo == null) {
                    ActivityNavigator.startActivity(mActivity,OrderPackageNewActivity::class.java)
                } else {
                    //走弹框，不结束当前页面
                    showPopDialog(cardInfo, false) {
                        ActivityNavigator.startActivity(mActivity,OrderPackageNewActivity::class.java)
                    }
                }

            }
        } else {
            ActivityNavigator.startActivity(mActivity,AddCardActivity::class.java)
        }
    }

    //流量记录
    fun onTrafficRecordClick() {
        // Like the click handlers below, this shows the bind tip and stops when there is no card.
        if (AppData.instance.isNoCard()) {
            ToastHelper(
                mActivity,
                ResourceUtils.getString(R.string.app_main_bind_card_tip)
            ).show()
            return
        }
        ActivityNavigator.startActivity(mActivity,TrafficBuyRecordActivity::class.java)
    }

    /**
     * Assigned to the layout's click variable in initView. It is inner so that it can reach the
     * fragment's dialogs and mActivity.
     */
    inner class HomeClickActions {
        //切换卡
        fun onChangeCardClick() {
            if (AppData.instance.isNoCard()) {
                ToastHelper(
                    mActivity,
                    ResourceUtils.getString(R.string.app_main_bind_card_tip)
                ).show()
            } else {
                changeCardDialog.show()
            }
        }

        //复制iccid
        fun onCopyIccidClick() {
            if (AppData.instance.isNoCard()) {
                ToastHelper(
                    mActivity,
                    ResourceUtils.getString(R.string.app_main_bind_card_tip)
                ).show()
                return
            }
            val clipboard =
                mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies AppData's showCardNum, the same text shown in tvCardNumber, rather than
            // AppData's iccid.
            val clip = ClipData.newPlainText("iccid", AppData.instance.showCardNum)
            clipboard.setPrimaryClip(clip)
            ToastHelper(mActivity, "复制成功").show()
        }

        //绑卡
        fun onAddCardClick() {
            ActivityNavigator.startActivity(mActivity,AddCardActivity::class.java)
        }

        //预充资费点击
        fun onPreChargeTipsClick() {
            tipsDialog.show()
        }


        fun onPromotionClick(){
            // Unlike the other guards, this one shows the bind tip and also opens the add-card
            // page.
            if(AppData.instance.isNoCard()){
                ToastHelper(
                    mActivity,
                    ResourceUtils.getString(R.string.app_main_bind_card_tip)
                ).show()
                ActivityNavigator.startActivity(mActivity,AddCardActivity::class.java)
            }else{
                ActivityNavigator.startActivity(mActivity,PromotionListActivity::class.java)
            }
        }
    }

    /**
     * Pairs six of the dialogs so that showing one clears the check manager's foreground flag and
     * dismissing it sets the flag again. notifyDialog, switchCardDialog and tipsDialog are not
     * paired here and leave the flag as it is.
     */
    private fun bindDialogListeners() {
        changeCardDialog.setOnShowListener(::onChangeCardShown)
        changeCardDialog.setOnDismissListener(::onChangeCardDismissed)

        goChargeDialog.setOnShowListener(::onGoChargeShown)
        goChargeDialog.setOnDismissListener(::onGoChargeDismissed)

        realNameDialog.setOnShowListener(::onRealNameShown)
        realNameDialog.setOnDismissListener(::onRealNameDismissed)

        textDialog.setOnShowListener(::onTextShown)
        textDialog.setOnDismissListener(::onTextDismissed)

        buyPackageTipDialog.setOnShowListener(::onBuyPackageTipShown)
        buyPackageTipDialog.setOnDismissListener(::onBuyPackageTipDismissed)

        imageTextDialog.setOnShowListener(::onImageTextShown)
        imageTextDialog.setOnDismissListener(::onImageTextDismissed)

    }
    /**
     * Each handler below restarts the idle timer before changing the foreground flag, so the time
     * spent in a dialog is not counted after it closes.
     */
    private fun onUpgradeShown(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(false)
    }
    /**
     * The upgrade pair is attached in onVersionLoaded instead of bindDialogListeners, because a
     * new upgrade dialog is built on each call.
     */
    private fun onUpgradeDismissed(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(true)
    }
    private fun onImageTextShown(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(false)
    }
    private fun onImageTextDismissed(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(true)
    }
    private fun onChangeCardShown(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(false)
    }

    private fun onChangeCardDismissed(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(true)
    }
    private fun onGoChargeShown(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(false)
    }
    private fun onGoChargeDismissed(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(true)
    }

    private fun onRealNameShown(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(false)
    }
    private fun onRealNameDismissed(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(true)
    }

    private fun onTextShown(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(false)
    }
    private fun onTextDismissed(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(true)
    }

    private fun onBuyPackageTipShown(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(false)
    }
    private fun onBuyPackageTipDismissed(dialog: DialogInterface){
        checkManager.resetElapsedMillis()
        checkManager.setInForeground(true)
    }



}
