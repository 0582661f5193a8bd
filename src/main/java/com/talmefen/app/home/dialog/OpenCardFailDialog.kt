/*
 * Tells the user that opening a card failed, with a cancel button and a follow-up area. setParams
 * stores the text and the sure callback, and show() copies the text into the views only after
 * super.show(). The values must therefore be set before show() to appear. A sure click runs the
 * callback and then dismisses, while cancel only dismisses.
 */
package com.talmefen.app.home.dialog

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog

class OpenCardFailDialog(activity: Activity) : BaseDialog(activity) {
    private var contentView: TextView? = null
    private var sureView: TextView? = null
    private var clickSureListener: () -> Unit = {}
    private var content: String? = ""
    private var sureText: String? = ""


    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onSureClick(view: View) {
        clickSureListener()
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_open_card_fail
    }

    override fun initView() {
        contentView = findViewById<TextView>(R.id.tv_content)
        sureView = findViewById<TextView>(R.id.tv_sure)
        val cancelView = findViewById<TextView>(R.id.tv_cancel)
        val followView = findViewById<RelativeLayout>(R.id.rl_follow)
        cancelView.setOnClickListener(this::onCancelClick)
        // The sure click is taken by the whole rl_follow layout, not by the tv_sure label.
        followView.setOnClickListener(this::onSureClick)
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    fun setParams(content: String?, sureText: String?, clickSureListener: () -> Unit) {
        // Null arguments become empty strings, so show() clears the labels instead of leaving
        // earlier text in them.
        this.content = content ?: ""
        this.sureText = sureText ?: ""
        this.clickSureListener = clickSureListener
    }


    override fun show() {
        super.show()
        contentView?.text = content
        sureView?.text = sureText
    }


}
