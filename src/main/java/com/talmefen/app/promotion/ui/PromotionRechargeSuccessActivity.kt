/*
 * Shows the outcome of a promotion recharge order. initView stores the order number from the
 * intent, and initData posts "refresh" on the "home" event channel and asks the view model for
 * that order. The orderState observer then switches the content layout between its loading,
 * content and empty views. Retry clicks re-send the same stored order number.
 */
package com.talmefen.app.promotion.ui

import android.os.Bundle
import android.view.View
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityPromotionRechargeSuccessBinding
import com.talmefen.app.promotion.viewmodel.PromotionRechargeSuccessVm
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ResourceUtils
import com.milarix.basemvvm.base.uistate.PageState
import eventbus.EventBus
import com.talmefen.app.widget.topbar.TopBar
import statelayout.ListLayoutManager
import statelayout.StateClickListener
import titlebar.TopBarAction

class PromotionRechargeSuccessActivity :
    MviBaseActivity<PromotionRechargeSuccessVm, ActivityPromotionRechargeSuccessBinding>() {

    /**
     * Stays empty when the intent has no "orderNum" extra, and requestOrder sends it unchanged.
     */
    private var orderNum = ""

    /**
     * Lazy, so the manager is built on first access, from the observer or a retry click, and
     * mDatabind.contentLayout must already be bound by then.
     */
    private val mLayoutManager: ListLayoutManager by lazy {
        ListLayoutManager.ListLayoutManagerBuilder(mDatabind.contentLayout)
            .setActionListener(object : StateClickListener {
                override fun onErrorClick(view: View) {
                    // Retry after an error shows the loading view before the new query, so the old
                    // error view is not left on screen while it runs.
                    mLayoutManager.showLoading()
                    requestOrder()
                }

                override fun onEmptyClick(view: View) {
                    // Refresh, like retry, shows the loading view and queries the order again.
                    mLayoutManager.showLoading()
                    requestOrder()
                }
            })
            .build()
    }

    override fun getLayoutId() = R.layout.activity_promotion_recharge_success

    override fun createObserver() {
        super.createObserver()
        // The observer is tied to this activity's lifecycle, so updates arrive only while the
        // activity is active.
        viewModel.orderState.observe(this) { state ->
            when (state.pageState) {
                PageState.SUCCESS -> {
                    mLayoutManager.showContent()
                    // The amount is put into the text as is: a couponAmount of 10 gives
                    // "充值激活成功，已到账10".
                    val msg = "充值激活成功，已到账${state.payOrderStatus.couponAmount}"
                    mDatabind.tipText.setText(msg)
                }

                PageState.EMPTY -> {
                    mLayoutManager.setEmptyText("数据为空")
                    mLayoutManager.showEmpty()
                }

                PageState.LOADING -> mLayoutManager.showLoading()

                // After ErrorHandler has handled the layout, the empty view is shown, and its
                // click retries the query.
                PageState.ERROR -> {
                    ErrorHandler.handle(mLayoutManager, state.pageState)
                    mLayoutManager.showEmpty()
                }

                else -> {}
            }
        }
    }

    override fun initData() {
        super.initData()
        // 通知首页刷新
        EventBus.getInstance().with("home").setValue("refresh")
        requestOrder()
    }

    /**
     * 根据订单号查询订单结果
     */
    private fun requestOrder() {
        viewModel.getMoney(orderNum)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        orderNum = intent.getStringExtra("orderNum") ?: ""
    }

    override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    /**
     * The title bar's right action shows the "complete" string and closes the screen.
     */
    override fun getTitleBarConfig(): TopBarAction {
        return TopBarAction(
            ResourceUtils.getString(R.string.app_main_complete),
            { finish() })
    }
}
