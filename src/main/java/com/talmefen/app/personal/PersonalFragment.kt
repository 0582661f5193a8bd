/*
 * Runs the personal page: it shows the header, the bound card's balance and a background image,
 * and sends clicks from the layout to other screens, dialogs or view-model requests. All card
 * state lives in the shared AppData.instance singleton, which these methods read and rewrite. When
 * a card is bound, onResume and onHiddenChanged ask the view model for its balance. A recharge
 * click queries card info, and the observer passes the result to showPopDialog, which picks a
 * dialog from popOperateType. The unbind dialog calls unbindCard; its result observer drops the
 * card from AppData, selects the next one and posts "remove" on the "home" event channel.
 */
package com.talmefen.app.personal

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import cn.lanretia.app.R
import com.bumptech.glide.Glide
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.BaseFragment
import com.talmefen.app.common.DeviceConfig
import com.talmefen.app.common.RealNameManager
import com.talmefen.app.databinding.FragmentPersonalBinding
import com.talmefen.app.home.bean.CardInfoBean
import com.talmefen.app.home.bean.CardListBean
import com.talmefen.app.home.dialog.ImageTextDialog
import com.talmefen.app.home.dialog.TextDialog
import com.talmefen.app.home.ui.AddCardActivity
import com.talmefen.app.personal.dialog.CardUnbindDialog
import com.talmefen.app.personal.dialog.RealnameAgainDialog
import com.talmefen.app.personal.dialog.WeChatBindDialog
import com.talmefen.app.personal.ui.BalanceActivity
import com.talmefen.app.personal.ui.ChangeFlowCardActivity
import com.talmefen.app.personal.ui.ChangePackageActivity
import com.talmefen.app.personal.ui.ComplaintsAndFeedbackActivity
import com.talmefen.app.personal.ui.SettingActivity
import com.talmefen.app.personal.ui.TrafficBuyRecordActivity
import com.talmefen.app.personal.viewmodel.PersonalViewModel
import com.talmefen.app.promotion.ui.CommonPromotionActivity
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import com.talmefen.app.promotion.ui.PromotionListActivity
import com.talmefen.app.promotion.ui.SalePromotionOneActivity
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.SpUtils
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.utils.ViewUtils
import com.talmefen.app.xizang.XzOrderActivity
import eventbus.EventBus
import navigation.ActivityNavigator
import toast.ToastHelper

class PersonalFragment : BaseFragment<PersonalViewModel, FragmentPersonalBinding>() {

    /**
     * The dialogs are lazy, so mActivity is only read on first use, after the fragment is
     * attached.
     */
    val weChatBindDialog by lazy { WeChatBindDialog(mActivity, getString(R.string.app_name)) }

    /**
     * The card number is read once, when the lazy dialog is first built in initView, so the dialog
     * gets the showCardNum current at that moment.
     */
    val cardUnbindDialog: CardUnbindDialog by lazy {
        CardUnbindDialog(mActivity, AppData.instance.showCardNum)
    }

    /**
     * Set by the balance observer in createObserver; stays "" until a value arrives, and becomes
     * "" again when the reported balance is null.
     */
    var preCardBalance = ""

    val realnameAgainDialog by lazy { RealnameAgainDialog(mActivity) }

    val realNameManager by lazy { RealNameManager(mActivity) }

    val textDialog by lazy { TextDialog(mActivity) }

    val imageTextDialog by lazy { ImageTextDialog(mActivity) }

    companion object {
        fun newInstance(): PersonalFragment {
            return PersonalFragment()
        }
    }

    /**
     * The view is made visible before the load starts, so it also stays visible while Glide
     * fetches the URL.
     */
    private fun loadBackgroundImage() {
        mDatabind.backgroundImageView.visibility = View.VISIBLE
        Glide.with(mActivity)
            .load(AppData.instance.minePageActivityImageUrl)
            .into(mDatabind.backgroundImageView)
    }

    fun setHeaderVisible(visible: Boolean) {
        if (visible) {
            mDatabind.personalHeaderView.visibility = View.VISIBLE
        } else {
            mDatabind.personalHeaderView.visibility = View.GONE
        }
    }

    /**
     * When the status bar setting is on, the spacer view is shown and its padding adjusted;
     * otherwise it is removed from layout with GONE.
     */
    fun updateStatusBarPadding() {
        if (DeviceConfig.isStatusBarEnabled()) {
            mDatabind.personalPageStatusBarView.visibility = View.VISIBLE
            ViewUtils.adjustStatusBarPadding(mDatabind.personalPageStatusBarView)
        } else {
            mDatabind.personalPageStatusBarView.visibility = View.GONE
        }
    }

    /**
     * popOperateType picks the dialog. "1" shows a text dialog whose button opens a promotion
     * screen; "2" shows an image dialog leading to OrderPackageNewActivity; "3" hands off to
     * realNameManager; "7" shows a text dialog leading to XzOrderActivity. Any other value runs
     * action, which defaults to a no-op. The card-info observer passes no action, so an unmatched
     * type from that path shows nothing.
     */
    fun showPopDialog(cardInfoBean: CardInfoBean, action: () -> Unit = {}) {
        when (cardInfoBean.popOperateType) {
            "1" -> {
                textDialog.setParams(
                    cardInfoBean.popText,
                    cardInfoBean.popBtnName
                ) {
                    // activityPopupImagesPlace "1" opens SalePromotionOneActivity and "2" or "3"
                    // opens CommonPromotionActivity, each with the card's activity id. A null or
                    // other value makes the button start nothing.
                    cardInfoBean.activityPopupImagesPlace?.let {
                        when (it) {
                            "1" -> {
                                val bundle = Bundle()
                                bundle.putString("activityId", cardInfoBean.cardActivityId)
                                ActivityNavigator.startActivityWithBundle(
                                    mActivity,
                                    bundle,
                                    SalePromotionOneActivity::class.java
                                )
                            }

                            "2", "3" -> {
                                val bundle = Bundle()
                                bundle.putString("activityId", cardInfoBean.cardActivityId)
                                ActivityNavigator.startActivityWithBundle(
                                    mActivity,
                                    bundle,
                                    CommonPromotionActivity::class.java
                                )
                            }
                        }
                    }
                }
                textDialog.show()
            }

            "2" -> {
                imageTextDialog.configure(
                    R.mipmap.app_home_no_flow,
                    cardInfoBean.popText,
                    cardInfoBean.popBtnName
                ) {
                    ActivityNavigator.startActivity(mActivity, OrderPackageNewActivity::class.java)
                }
                imageTextDialog.show()
            }

            "3" -> {
                // The flag is passed as true on this path; its handling is inside RealNameManager.
                realNameManager.handleRealNameResult(cardInfoBean, true)
            }

            "7" -> {
                textDialog.setParams(
                    cardInfoBean.popText,
                    cardInfoBean.popBtnName
                ) {
                    ActivityNavigator.startActivity(mActivity, XzOrderActivity::class.java)
                }
                textDialog.show()
            }

            else -> {
                action()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Runs when unbinding succeeds: it closes the dialog, clears the stored iccid, then
        // rebuilds the current-card fields in AppData from what is left in cardList.
        viewModel.getUnbindResultLiveData().observe(viewLifecycleOwner) {
            cardUnbindDialog.dismiss()
            SpUtils.putString("iccid", "")
            var removedCard: CardListBean? = null
            // Every entry is checked and the last one whose iccid matches is kept, so only one
            // entry is removed even if the list holds duplicates.
            for (bean in AppData.instance.cardList) {
                if (bean.iccid.equals(AppData.instance.iccid)) {
                    removedCard = bean
                }
            }
            removedCard?.let {
                AppData.instance.cardList.remove(removedCard)
            }

            // Example: cardList [A, B] with iccid A. A is removed, and then iccid, precharge,
            // participateCardType and showCardNum are all taken from B.
            if (AppData.instance.cardList.size > 0) {
                AppData.instance.iccid = AppData.instance.cardList[0].iccid.toString()
                // The new first card must carry a precharge value, because the non-null assertion
                // throws when it is null.
                AppData.instance.precharge = AppData.instance.cardList[0].precharge!!
                // A missing participateCardType falls back to "0".
                AppData.instance.participateCardType =
                    AppData.instance.cardList[0].participateCardType ?: "0"
                AppData.instance.showCardNum = StringUtils.getShowCardNum(
                    AppData.instance.iccid,
                    AppData.instance.cardList[0].iccidShort
                )
            } else {
                // With no card left, clearCardInfo resets the card fields, and isNoCard then
                // controls the header and click checks.
                AppData.instance.clearCardInfo()
            }

            // 发送解绑事件
            EventBus.getInstance().with("home").value = "remove"
        }
        viewModel.getPreCardBalanceLiveData().observe(
            viewLifecycleOwner,
            Observer {
                preCardBalance = it.preCardBalance ?: ""
            }
        )

        // This pairs with showLoading in onRechargeClick. Loading is dismissed even when the
        // emitted card info is null, and in that case no dialog is shown.
        viewModel.getCardInfoLiveData().observe(viewLifecycleOwner) {
            dismissLoading()
            it?.let {
                showPopDialog(it)
            }
        }

        viewModel.getCompanyInfo().observe(viewLifecycleOwner) {
            // This reads AppData.minePageActivityImageUrl rather than the emitted value; if the URL is still
            // empty, the image view is hidden.
            if (TextUtils.isEmpty(AppData.instance.minePageActivityImageUrl)) {
                mDatabind.backgroundImageView.visibility = View.GONE
            } else {
                loadBackgroundImage()
            }
        }
    }

    /**
     * The activity request is sent only when no image URL is cached yet; otherwise the cached URL
     * is loaded directly.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        if (TextUtils.isEmpty(AppData.instance.minePageActivityImageUrl)) {
            viewModel.getActInfo()
        } else {
            loadBackgroundImage()
        }
    }

    /**
     * Touching the lazy dialogs here creates them, so listeners are attached before any click can
     * show them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickActions()
        mDatabind.viewModel = viewModel

        // The selection listener tries to open WeChat's launcher activity through an explicit
        // component. If no activity matches, the ActivityNotFoundException is caught and a toast
        // is shown.
        weChatBindDialog.setOnSelectListener {
            val intent = Intent()
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.setAction(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastHelper(mActivity, "未安装微信").show()
            }
        }

        cardUnbindDialog.setOnUnbindListener {
            // Unbinds whichever card is current at the moment of confirmation; the result reaches
            // the unbind observer in createObserver.
            viewModel.unbindCard(AppData.instance.iccid)
        }
        updateStatusBarPadding()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal
    }

    /**
     * Fragments switched with show and hide do not get onResume, so the header and balance are
     * refreshed here each time the page becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (!AppData.instance.isNoCard()) {
                setHeaderVisible(true)
                viewModel.getPreCardMoneyByIccid(AppData.instance.iccid)
            } else {
                setHeaderVisible(false)
            }
        }
    }

    /**
     * Same refresh as onHiddenChanged: the header is shown and the balance requested only when a
     * card is bound.
     */
    override fun onResume() {
        super.onResume()
        if (!AppData.instance.isNoCard()) {
            setHeaderVisible(true)
            viewModel.getPreCardMoneyByIccid(AppData.instance.iccid)
        } else {
            setHeaderVisible(false)
        }
    }

    /**
     * Bound to the layout as the click variable, so each method is called from a view's click
     * binding.
     */
    inner class ClickActions {
        fun openChangeFlowCard() {
            ActivityNavigator.startActivity(mActivity, ChangeFlowCardActivity::class.java)
        }

        fun openChangePackage() {
            ActivityNavigator.startActivity(mActivity, ChangePackageActivity::class.java)
        }

        fun openUnbindCard() {
            cardUnbindDialog.show()
        }

        fun openComplaints() {
            ActivityNavigator.startActivity(mActivity, ComplaintsAndFeedbackActivity::class.java)
        }

        /**
         * With no card bound, a tip is shown and the user is sent to add a card instead of to the
         * promotion list.
         */
        fun onPromotionOrBindCard() {
            if (AppData.instance.isNoCard()) {
                ToastHelper(mActivity, ResourceUtils.getString(R.string.app_main_bind_card_tip)).show()
                ActivityNavigator.startActivity(mActivity, AddCardActivity::class.java)
            } else {
                ActivityNavigator.startActivity(mActivity, PromotionListActivity::class.java)
            }
        }

        fun openBalance() {
            ActivityNavigator.startActivity(mActivity, BalanceActivity::class.java)
        }

        /**
         * Posts 1 on the "index" event channel; whoever listens on that channel acts on it.
         */
        fun openIndexTab() {
            EventBus.getInstance().with("index").value = 1
        }

        /**
         * Real-name status is checked first. A user without it gets realnameAgainDialog. A user
         * with it but no iccid gets a toast, and otherwise the card query starts with loading
         * shown until the card-info observer dismisses it.
         */
        fun onRechargeClick() {
            val appData = AppData.instance
            if (appData.isRealName) {
                if (TextUtils.isEmpty(appData.iccid)) {
                    ToastHelper(mActivity, "暂无绑定卡号").show()
                    return
                }
                showLoading()
                viewModel.queryCardMsg(appData.iccid)
            } else {
                realnameAgainDialog.show()
            }
        }

        fun openSetting(){
            ActivityNavigator.startActivity(mActivity, SettingActivity::class.java)
        }

        /**
         * The records screen opens only when a card is bound; otherwise a toast is shown and
         * nothing is started.
         */
        fun openTrafficRecord() {
            if (AppData.instance.isNoCard()) {
                ToastHelper(mActivity, "暂无绑定卡号").show()
                return
            }
            ActivityNavigator.startActivity(mActivity, TrafficBuyRecordActivity::class.java)
        }
    }
}
