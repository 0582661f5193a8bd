/*
 * Confirms that a feedback submission succeeded. Its only action is SuccessCloser, which is set as
 * the layout's presenter and closes the screen.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.EmptyViewModel
import com.talmefen.app.databinding.ActivityComplaintsSuccessBinding
import com.talmefen.app.widget.topbar.TopBar

//投诉建议提交成功
class ComplaintsSuccessActivity : MviBaseActivity<EmptyViewModel, ActivityComplaintsSuccessBinding>() {
    inner class SuccessCloser {
        /**
         * Calling finish reveals whatever lies below; the submission form has already finished
         * itself, so it does not come back.
         */
        fun close(){
            finish()
        }
    }

    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun getLayoutId() = R.layout.activity_complaints_success

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.presenter = SuccessCloser()

    }
}
