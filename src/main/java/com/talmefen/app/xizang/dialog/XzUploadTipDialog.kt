/*
 * Shows a tip dialog built from its own layout, whose close image dismisses it, and overrides the
 * base dialog's layout, view-setup and display-mode hooks.
 */
package com.talmefen.app.xizang.dialog

import android.app.Activity
import android.widget.ImageView
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog

class XzUploadTipDialog(
    activity: Activity
) : BaseDialog(activity) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_xz_upload_tip
    }

    override fun initView() {
        findViewById<ImageView>(R.id.xz_upload_dialog_close_img).setOnClickListener {
            this.dismiss()
        }
    }

    override fun getDisplayMode(): Int {
        return 1
    }
}
