package com.talmefen.app.home.ui

import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.EmptyViewModel
import com.talmefen.app.databinding.ActivityBuyOrderpackageSuccessBinding
import eventbus.EventBus
import titlebar.TitleBar

class BuyOrderPackageSuccessActivity() :
    MviBaseActivity<EmptyViewModel, ActivityBuyOrderpackageSuccessBinding>() {

    private var orderId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_buy_orderpackage_success
    }

    override fun getTitleBar(): TitleBar {
        return mDatabind.topBar
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mDatabind.setClick(BackCallback())
        mDatabind.tvOrderName.text = AppData.home().rechargeOrderName
        mDatabind.tvProductName.text = AppData.home().productName
        mDatabind.tvPayPrice.text = AppData.home().realPayPrice
        // Tells the home screen to refresh now that the purchase went through.
        EventBus.getInstance().get<String>("home").value = "refresh"
    }

    inner class BackCallback {
        fun finishPage() {
            finish()
        }
    }

    /**
     * Clears the shared order fields on exit so later screens do not read this order's data.
     * realPayPrice is not reset here.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppData.home().rechargeOrderId = ""
        AppData.home().rechargeOrderName = ""
        AppData.home().productName = ""
        AppData.home().rechargeOrderExtra = ""
    }

}
