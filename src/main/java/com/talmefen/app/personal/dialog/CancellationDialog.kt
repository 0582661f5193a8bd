/*
 * Confirmation dialog: the close icon dismisses it and the confirm button runs confirmCallback.
 * The callback is read when the button is tapped, so setOnSelectListener works whether it is
 * called before or after the dialog is shown.
 */
package com.talmefen.app.personal.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.lanretia.app.R

import com.talmefen.app.base.ui.BaseDialog

class CancellationDialog(activity: Activity) : BaseDialog(activity) {
    var confirmCallback: () -> Unit = {}//确认回调

    fun setOnSelectListener(item: () -> Unit) {
        confirmCallback = item
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_cancellation
    }

    override fun initView() {
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val confirmCancel = findViewById<TextView>(R.id.confirm_cancellation)
        ivClose.setOnClickListener { onCloseClick(it) }
        confirmCancel.setOnClickListener { onConfirmClick(it) }
    }

    override fun getDisplayMode(): Int {
        return 1
    }

    /**
     * Does not dismiss the dialog, so the callback has to close it if that is wanted.
     */
    fun onConfirmClick(view: View) {
        confirmCallback()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }
}
