/*
 * Shows the account balance, the pre-charge card amounts when the state asks for them, and an
 * optional banner image whose URL comes from AppData. initData calls loadBalance, the view model
 * publishes a state, and createObserver switches the list layout between the loading, content and
 * empty views. The error and empty views reload when clicked. The title-bar action opens the
 * recharge list, and the BalanceNavigator set on the binding opens the detail, add-card, promotion
 * or wallet screen.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.lanretia.app.R
import com.bumptech.glide.Glide
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityBalanceBinding
import com.talmefen.app.home.ui.AddCardActivity
import com.talmefen.app.personal.source.BalanceViewModel
import com.talmefen.app.promotion.ui.PromotionListActivity
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ResourceUtils
import com.milarix.basemvvm.base.uistate.PageState
import navigation.ActivityNavigator
import statelayout.ListLayoutManager
import statelayout.StateClickListener
import toast.ToastHelper
import com.talmefen.app.widget.topbar.TopBar
import titlebar.TopBarAction

class BalanceActivity : MviBaseActivity<BalanceViewModel, ActivityBalanceBinding>() {
    /**
     * This is looked up by id in initView rather than taken from the binding, so it is null until
     * then, and the safe calls below do nothing while it is null.
     */
    private var preCardWrapper: View? = null

    override fun createObserver() {
        super.createObserver()
        // The activity is the lifecycle owner here, so states are delivered only while it is at
        // least started.
        viewModel.state.observe(this) { state ->
            when (state.pageState) {
                PageState.LOADING -> {
                    mLayoutManager.showLoading()
                }

                PageState.SUCCESS -> {
                    mLayoutManager.showContent()
                    mDatabind.balanceText.text = state.data.balance
                    if (state.showPreCardDetail) {
                        preCardWrapper?.visibility = View.VISIBLE
                        mDatabind.preCardMoney.text = state.data.preCardMoney
                        mDatabind.preCardCouponMoney.text = state.data.preCardCouponMoney
                    } else {
                        // Only the wrapper is hidden, and the pre-card text fields keep whatever
                        // values they last had.
                        preCardWrapper?.visibility = View.GONE
                    }
                    // This runs on every SUCCESS, so the banner follows the current
                    // minePageActivityImageUrl. A null or empty URL hides it.
                    updatePreCardVisibility()
                }

                PageState.ERROR -> {
                    // ErrorHandler gets the layout manager and the state first, and then the empty
                    // view is shown, so an error ends on the empty view, where a click also
                    // reloads.
                    ErrorHandler.handle(mLayoutManager, state.pageState)
                    mLayoutManager.showEmpty()
                }

                PageState.EMPTY -> {
                    mLayoutManager.showEmpty()
                }

                else -> {}
            }
        }
    }

    override fun initData() {
        super.initData()
        loadBalance()
    }

    /**
     * The title bar gets one action, labeled with the balance detail string, and tapping it opens
     * ReChargeListActivity.
     */
    override fun getTitleBarConfig(): TopBarAction {
        val balanceDetail = TopBarAction(
            title = ResourceUtils.getString(R.string.app_main_balance_detail),
            listener = {
                ActivityNavigator.startActivity(this, ReChargeListActivity::class.java)
            },
        )
        return balanceDetail
    }

    override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    /**
     * This is built lazily on first use, which must come after mDatabind exists. A click on the
     * error or the empty view just reloads the balance.
     */
    private val mLayoutManager: ListLayoutManager by lazy {
        ListLayoutManager
            .ListLayoutManagerBuilder(mDatabind.recyclerView)
            .setActionListener(object : StateClickListener {
                override fun onErrorClick(view: View) {
                    loadBalance()
                }

                override fun onEmptyClick(view: View) {
                    loadBalance()
                }
            })
            .build()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        preCardWrapper = findViewById(R.id.balance_pre_card_wrapper)
        // Hands a new BalanceNavigator to the binding as its click handler.
        mDatabind.setClick(BalanceNavigator())
    }

    /**
     * 加载余额信息
     */
    private fun loadBalance() {
        // The pre-charge flag and ICCID are read at call time, so every refresh uses the current AppData
        // values.
        viewModel.getMoney(AppData.instance.precharge, AppData.instance.iccid)
    }

    private fun updatePreCardVisibility() {
        if (TextUtils.isEmpty(AppData.instance.minePageActivityImageUrl)) {
            mDatabind.balanceImage.visibility = View.GONE
        } else {
            loadBalanceImage()
        }
    }

    private fun loadBalanceImage() {
        mDatabind.balanceImage.visibility = View.VISIBLE
        // Glide ties the request to this activity's lifecycle, so the load is dropped when the
        // activity is destroyed.
        Glide.with(this).load(AppData.instance.minePageActivityImageUrl)
            .into(mDatabind.balanceImage)
    }

    inner class BalanceNavigator {
        fun openDetail() {
            ActivityNavigator.startActivity(this@BalanceActivity, PreCardDetailActivity::class.java)
        }

        fun openAddCardOrPromotion() {
            // With no card bound, the user gets the bind-card toast and is sent to
            // AddCardActivity, and otherwise to the promotion list.
            if (AppData.instance.isNoCard()) {
                ToastHelper(
                    activity = this@BalanceActivity,
                    message = ResourceUtils.getString(R.string.app_main_bind_card_tip)
                ).show()
                ActivityNavigator.startActivity(this@BalanceActivity, AddCardActivity::class.java)
            } else {
                ActivityNavigator.startActivity(this@BalanceActivity, PromotionListActivity::class.java)
            }
        }

        fun openWallet() {
            ActivityNavigator.startActivity(this@BalanceActivity, MyWalletActivity::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_balance
    }
}
