/*
 * Information dialog whose only button dismisses it; it has no listener, so callers get no report
 * of the press.
 */
package com.talmefen.app.personal.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

import cn.lanretia.app.R

import com.talmefen.app.base.ui.BaseDialog

class RealnameAgainDialog(activity: Activity) :
    BaseDialog(activity) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_realname_again
    }

    override fun initView() {
        val dismiss: TextView = findViewById(R.id.tv_dismiss)

        dismiss.setOnClickListener { onDismissClick(it) }
    }

    override fun getDisplayMode(): Int {
        return 2
    }


    fun onDismissClick(view: View) {
        dismiss()
    }
}
