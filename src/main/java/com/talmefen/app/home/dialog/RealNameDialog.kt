/*
 * Asks for real-name verification with an image, a message, a confirm area and a cancel button,
 * all set from constructor arguments that initView applies once. Confirm only invokes the listener
 * and leaves dismissing to it, while cancel dismisses without calling anything. The more-info line
 * is shown only when showMoreInfo is true, and setMoreInfo can change its text later.
 */
package com.talmefen.app.home.dialog

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog

/**
 * 实名弹框
 */
class RealNameDialog(
    activity: AppCompatActivity,
    private val imageRes: Int? = R.mipmap.pic_dialog_real_name,
    private val contentText: String? = "实名后即可享受高速上网体验！",
    private val sureText: String? = "去认证",
    private val cancelText: String? = "取消",
    private val showMoreInfo: Boolean? = true
) : BaseDialog(activity) {

    private var moreInfoView: TextView? = null
    private var confirmListener: () -> Unit = {}

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onConfirmClick(view: View) {
        // Does not dismiss, so the listener decides whether the dialog closes.
        confirmListener.invoke()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_real_name
    }

    override fun initView() {
        val imageView = findViewById<ImageView>(R.id.img)
        val contentView = findViewById<TextView>(R.id.content_text)
        val sureView = findViewById<TextView>(R.id.tv_sure)
        val cancelView = findViewById<TextView>(R.id.tv_cancel)
        moreInfoView = findViewById(R.id.more_info)
        val goView = findViewById<RelativeLayout>(R.id.rl_go)

        // A null imageRes keeps whatever image the layout already has.
        imageRes?.let { imageView.setImageResource(it) }
        contentView.text = contentText
        sureView.text = sureText
        cancelView.text = cancelText
        // showMoreInfo is nullable, and null counts as false, which hides the line.
        moreInfoView?.visibility =
            if (showMoreInfo == true) View.VISIBLE else View.GONE
        cancelView.setOnClickListener(this::onCancelClick)
        goView.setOnClickListener(this::onConfirmClick)
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    fun setMoreInfo(text: String) {
        // Has no effect until initView has looked up moreInfoView.
        moreInfoView?.setText(text)
    }

    fun setConfirmListener(item: () -> Unit) {
        confirmListener = item
    }
}
