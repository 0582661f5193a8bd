/*
 * Shows a finished package order using values read from the shared AppData instance: order number,
 * package name and sale price. initData also posts "refresh" on the "home" event channel. The
 * click callback only finishes the page. onDestroy clears the order number and package name.
 */
package com.talmefen.app.home.ui

import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.EmptyViewModel
import com.talmefen.app.databinding.ActivityBuyOrderpackageSuccessBinding
import eventbus.EventBus
import com.talmefen.app.widget.topbar.TopBar

class BuyOrderPackageSuccessActivity() :
    MviBaseActivity<EmptyViewModel, ActivityBuyOrderpackageSuccessBinding>() {

    private var orderId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_buy_orderpackage_success
    }

    override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    override fun initData() {
        super.initData()
        mDatabind.setClick(BackCallback())
        mDatabind.tvOrderName.text = AppData.instance.orderNo
        mDatabind.tvProductName.text = AppData.instance.agentPackageName
        mDatabind.tvPayPrice.text = AppData.instance.salePrice
        // Posted every time initData runs, so each opening of this screen sends one refresh to
        // observers of "home".
        EventBus.getInstance().with("home").value = "refresh"
    }

    inner class BackCallback {
        fun finishPage() {
            finish()
        }
    }

    /**
     * Clears the shared order fields on exit so later screens do not read this order's data.
     * salePrice is not reset here.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppData.instance.orderNo = ""
        AppData.instance.agentPackageName = ""
    }

}
