/*
 * Shows a text message with a cancel button and a sure area. A sure click runs the stored callback
 * and then dismisses, while cancel only dismisses. setParams keeps the text and the callback, and
 * show() writes the text into the views just after super.show(), so values set later appear only
 * on the next show().
 */
package com.talmefen.app.home.dialog

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog

class TextDialog(activity: Activity) : BaseDialog(activity) {

    private var contentView: TextView? = null
    private var sureView: TextView? = null
    private var sureListener: () -> Unit = {}
    private var content: String? = ""
    private var sureText: String? = ""

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onSureClick(view: View) {
        sureListener()
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_text
    }

    override fun initView() {
        val cancelView = findViewById<TextView>(R.id.tv_cancel)
        val followView = findViewById<RelativeLayout>(R.id.rl_follow)
        sureView = findViewById<TextView>(R.id.tv_sure)
        contentView = findViewById<TextView>(R.id.tv_content)
        cancelView.setOnClickListener(this::onCancelClick)
        // The sure click is taken by the rl_follow layout rather than the tv_sure label.
        followView.setOnClickListener(this::onSureClick)
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    fun setParams(content: String?, sureText: String?, clickSureListener: () -> Unit) {
        // Null text becomes an empty string, so each show() overwrites whatever the label held.
        this.content = content ?: ""
        this.sureText = sureText ?: ""
        this.sureListener = clickSureListener
    }


    override fun show() {
        super.show()
        contentView?.text = content
        sureView?.text = sureText
    }

}
