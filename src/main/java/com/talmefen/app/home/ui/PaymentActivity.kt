/*
 * Hosts a single PaymentFragment under the binding's top bar, adding it in initView only on a
 * fresh start so that the copy the system restores after recreation is not added a second time.
 */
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

    /**
     * The base activity takes the bar from the layout binding, so activity_payment must contain a
     * view with the id topBar.
     */
    override fun getTitleBar(): TopBar? {
        return mDatabind.topBar
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.setClick(ClickProxy())
        // Hosts PaymentFragment in the payment_fragment container, passing "activity" to
        // newInstance. A recreated activity keeps the fragment the system restored.
        if (savedInstanceState != null) return
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.payment_fragment, PaymentFragment.newInstance("activity"))
        beginTransaction.commit()
    }

    inner class ClickProxy{}
}
