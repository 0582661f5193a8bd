package com.talmefen.app.home.ui

import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.EmptyViewModel
import com.talmefen.app.databinding.ActivityPaymentBinding
import com.talmefen.app.widget.topbar.TopBar

class PaymentActivity:MviBaseActivity<EmptyViewModel,ActivityPaymentBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_payment
    }

    override fun getTitleBar(): TopBar? {
        return mDatabind.topBar
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.setClick(ClickProxy())
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Hosts PaymentFragment in the payment_fragment container, passing "activity" to
        // newInstance. This runs on every initView call, with no tag or existing-fragment check.
        beginTransaction.add(R.id.payment_fragment, PaymentFragment.newInstance("activity"))
        beginTransaction.commit()
    }

    inner class ClickProxy{}
}
