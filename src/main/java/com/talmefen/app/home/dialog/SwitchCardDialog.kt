/*
 * Confirms a card switch with left and right buttons, each running its own callback, plus a close
 * icon. setParams stores the text, both callbacks and the cancelable flag. initView reads the
 * flag, and show() copies the text after super.show(). When cancelable is false, the close icon is
 * hidden, setCancelable turns off back and outside cancellation, and both buttons leave the dialog
 * open.
 */
package com.talmefen.app.home.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog

/**
 * 切卡确认弹框
 */
class SwitchCardDialog(activity: Activity) : BaseDialog(activity) {

    private var contentView: TextView? = null
    private var sureView: TextView? = null
    private var rightListener: () -> Unit = {}
    private var leftListener: () -> Unit = {}
    private var contentText: String? = ""
    private var sureText: String? = ""
    /**
     * Read in initView, so it must be set before initView runs to affect the close icon and
     * setCancelable.
     */
    private var cancelable: Boolean = true

    fun onLeftClick(view: View) {
        leftListener()
        // With cancelable false the dialog stays open, and closing it is left to the callback or
        // the caller.
        if (cancelable) dismiss()
    }

    fun onRightClick(view: View) {
        rightListener()
        if (cancelable) dismiss()
    }

    /**
     * Dismisses without calling either callback.
     */
    fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_switch_card
    }

    override fun initView() {
        val cancelView = findViewById<TextView>(R.id.tv_cancel)
        val closeView = findViewById<ImageView>(R.id.close_iv)
        sureView = findViewById<TextView>(R.id.tv_sure)
        contentView = this.findViewById<TextView>(R.id.tv_content)
        cancelView.setOnClickListener(this::onLeftClick)
        sureView?.setOnClickListener(this::onRightClick)
        closeView.setOnClickListener(this::onCloseClick)
        closeView.visibility = if (cancelable) View.VISIBLE else View.GONE
        setCancelable(cancelable)
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    fun setParams(
        contentText: String?,
        sureText: String?,
        clickLeftListener: () -> Unit,
        clickRightListener: () -> Unit,
        cancelable: Boolean,
    ) {
        this.contentText = contentText ?: ""
        this.sureText = sureText ?: ""
        this.leftListener = clickLeftListener
        this.rightListener = clickRightListener
        this.cancelable = cancelable
    }

    override fun show() {
        super.show()
        contentView?.text = contentText
        sureView?.text = sureText
    }
}
