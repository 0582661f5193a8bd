/*
 * Two-button dialog with fixed layout text that reports "cancel" or "sure" to onSelectListener and
 * never dismisses itself, so the listener decides whether to close. The listener is a public var
 * that defaults to a no-op and is read when a button is tapped.
 */
package com.talmefen.app.personal.dialog

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cn.lanretia.app.R

import com.talmefen.app.base.ui.BaseDialog

class SureChangeDialog(act: AppCompatActivity) :
    BaseDialog(act) {

    var onSelectListener: (select: String) -> Unit = {}


    override fun getLayoutId(): Int {
        return R.layout.dialog_title_content
    }

    override fun initView() {
        val cancel:TextView = findViewById(R.id.tv_cancel)
        val sure:TextView = findViewById(R.id.tv_sure)
        cancel.setOnClickListener { onCancelClick(it) }
        sure.setOnClickListener { onSureClick(it) }
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    fun onCancelClick(view: View) {
        onSelectListener("cancel")
    }
    fun onSureClick(view: View) {
        onSelectListener("sure")
    }
}
