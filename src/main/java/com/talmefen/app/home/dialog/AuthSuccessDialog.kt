/*
 * Shows a single-button dialog in display mode 2. Its finish text closes the dialog and then the
 * activity that hosts it.
 */
package com.talmefen.app.home.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog

class AuthSuccessDialog(activity:Activity) : BaseDialog(activity) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_auth_success
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_finish).setOnClickListener{
            onFinishClick(it)
        }
    }
    private fun onFinishClick(view: View) {
        dismiss()
        // Finishing the host activity closes the screen that opened this dialog as well.
        activity.finish()
    }
}
