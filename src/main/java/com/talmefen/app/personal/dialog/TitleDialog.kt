/*
 * Two-button dialog whose title and button labels come from the constructor and are applied in
 * initView; each button reports "cancel" or "sure" to the listener without dismissing. Changing
 * title, sureText or cancelText after initView does not update the views.
 */
package com.talmefen.app.personal.dialog

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cn.lanretia.app.R

import com.talmefen.app.base.ui.BaseDialog

class TitleDialog(activity: AppCompatActivity, var title: String?,var sureText:String?,var cancelText:String?) :
    BaseDialog(activity) {

    private var onSelectListener: (select: String) -> Unit = {}


    override fun getLayoutId(): Int {
        return R.layout.dialog_title
    }

    override fun initView() {
        val cancel:TextView = findViewById(R.id.tv_cancel)
        val titleView:TextView = findViewById(R.id.tv_title)
        val sure:TextView = findViewById(R.id.tv_sure)
        // A null value here leaves the TextView empty.
        titleView.text=title
        cancel.text=cancelText
        sure.text=sureText
        cancel.setOnClickListener { onCancelClick(it) }
        sure.setOnClickListener { onSureClick(it) }
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    fun setOnSelectListener(item: (select: String) -> Unit) {
        onSelectListener=item
    }
    fun onCancelClick(view: View) {
        onSelectListener("cancel")
    }
    fun onSureClick(view: View) {
        onSelectListener("sure")
    }
}
