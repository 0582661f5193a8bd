/*
 * Message dialog with one dismiss button: title and content are copied into their views in
 * initView, so title must be set before then to appear.
 */
package com.talmefen.app.personal.dialog

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cn.lanretia.app.R

import com.talmefen.app.base.ui.BaseDialog

class ToastDialog(act: AppCompatActivity, var content: String?) :
    BaseDialog(act) {


    var title:String?=null
    var contentView:TextView?=null

    override fun getLayoutId(): Int {
        return R.layout.dialog_toast
    }

    override fun initView() {
        val titleView:TextView = findViewById(R.id.title_tips)
        val dismiss:TextView = findViewById(R.id.tv_dismiss)
        contentView = findViewById(R.id.content_toast)
        titleView.text = title
        contentView?.text = content
        dismiss.setOnClickListener { onDismissClick(it) }
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Before initView runs, contentView is still null and this call does nothing; after that it
     * replaces the shown content.
     */
    fun updateContent(text:String){
        contentView?.text = text
    }
}
