/*
 * Shows a name with options to copy it, follow or close: copy puts the name on the system
 * clipboard as plain text and shows a toast, close dismisses, and follow reports "follow" to the
 * listener without dismissing. The name is read at each copy but written to its label only in
 * initView.
 */
package com.talmefen.app.personal.dialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.lanretia.app.R

import com.talmefen.app.base.ui.BaseDialog

import toast.ToastHelper

class WeChatBindDialog(activity: Activity, var name: String) :
    BaseDialog(activity) {
    private var onSelectListener: (select: String) -> Unit = {}


    override fun getLayoutId(): Int {
        return R.layout.dialog_wechat_bind
    }

    override fun initView() {
        val copy:TextView = findViewById(R.id.tv_copy)
        val nameView:TextView = findViewById(R.id.tv_name)
        val cancel:TextView = findViewById(R.id.tv_cancel)
        val follow:RelativeLayout = findViewById(R.id.rl_follow)
        copy.setOnClickListener { onCopyClick(it) }
        nameView.text = name
        cancel.setOnClickListener { onCloseClick(it) }
        follow.setOnClickListener { onFollowClick(it) }
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    fun setOnSelectListener(item: (select: String) -> Unit) {
        onSelectListener=item
    }
    fun onCopyClick(view: View) {
        // Copies the current name value, so a change made after initView is copied even though the
        // label still shows the old name.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData = ClipData.newPlainText("Label", name)
        //将ClipData内容放到系统剪贴板里。
        ToastHelper(activity,"复制成功").show()
        clipboard.setPrimaryClip(clipData)
    }
    fun onCloseClick(view: View) {
       dismiss()
    }
    fun onFollowClick(view: View) {
        onSelectListener("follow")
    }
}
