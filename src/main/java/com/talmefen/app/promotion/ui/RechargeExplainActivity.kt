/*
 * Shows the recharge explanation text that the caller passes in the "noticeText" intent extra; the
 * view model is not used here.
 */
package com.talmefen.app.promotion.ui

import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityRechargeExplainBinding
import com.talmefen.app.promotion.viewmodel.RechargeExplainViewModel
import com.talmefen.app.widget.topbar.TopBar

class RechargeExplainActivity : MviBaseActivity<RechargeExplainViewModel, ActivityRechargeExplainBinding>() {

    private var noticeText = ""

    override fun getLayoutId() = R.layout.activity_recharge_explain

    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing extra becomes an empty string, so the text view is cleared rather than given
        // null.
        noticeText = intent.getStringExtra("noticeText") ?: ""
        //设置正文
        mDatabind.explainText.text = noticeText
    }
}
