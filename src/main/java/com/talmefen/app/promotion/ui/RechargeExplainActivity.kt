package com.talmefen.app.promotion.ui

import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityRechargeExplainBinding
import com.talmefen.app.promotion.viewmodel.RechargeExplainViewModel
import titlebar.TitleBar

class RechargeExplainActivity : MviBaseActivity<RechargeExplainViewModel, ActivityRechargeExplainBinding>() {

    private var noticeText = ""

    override val layoutId: Int
        get() = R.layout.activity_recharge_explain

    override fun getTitleBar(): TitleBar = mDatabind.topBar

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // A missing extra becomes an empty string, so the body text is set empty rather than
        // failing.
        noticeText = intent.getStringExtra("noticeText") ?: ""
        //设置正文
        mDatabind.explainText.text = noticeText
    }
}
