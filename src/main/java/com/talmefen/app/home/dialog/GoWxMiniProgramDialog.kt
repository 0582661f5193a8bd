/*
 * Shows the go_mini_program prompt in display mode 2 with two actions. Cancel dismisses. The
 * follow row runs the listener given to setClickListener, which does nothing until one is set.
 */
package com.talmefen.app.home.dialog

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog

class GoWxMiniProgramDialog(activity: Activity): BaseDialog(activity) {
    private var clickListener: () -> Unit = {}

    fun setClickListener(listener: () -> Unit) {
        clickListener = listener
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_go_mini_program
    }

    override fun getDisplayMode(): Int {
        return 2

    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(::onCancelClick)
        findViewById<RelativeLayout>(R.id.rl_follow).setOnClickListener(::onFollowClick)
    }
    private fun onCancelClick(view: View) {
        dismiss()
    }


    /**
     * The dialog stays open after the listener runs, so the listener must dismiss it if that is
     * needed.
     */
    private fun onFollowClick(view: View) {
        clickListener.invoke()
    }
}
