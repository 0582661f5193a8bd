/*
 * Shows an image, a content text and a confirm label. configure stores these values, and each show
 * pushes them into the views, so configure should come before show. initView caches the views.
 * Cancel only dismisses, while the confirm row runs the stored listener and then dismisses.
 */
package com.talmefen.app.home.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog

class ImageTextDialog(activity: Activity) : BaseDialog(activity) {
    private var imageResId: Int = -1  // 默认值为 -1，表示没有图片
    private var content: String = ""
    private var sureButtonText: String = ""
    private var clickSureListener: () -> Unit = {}
    var contentText: TextView? = null
    var imageView: ImageView? = null
    var sureText: TextView? = null

    override fun show() {
        // Text and image are applied after super.show, so every show uses the latest values from
        // configure.
        super.show()
        contentText?.text = content
        sureText?.text = sureButtonText
        // With -1 the image view is left untouched and keeps the layout's image or an earlier one.
        if (imageResId != -1) { // 如果 imageResId 不为 -1
            imageView?.setImageResource(imageResId)
        }
    }

    fun configure(@DrawableRes imageResId: Int, content: String?, sureButtonText: String?, clickListener: () -> Unit) {
        // 使用传入的 imageResId 来设置
        this.imageResId = imageResId
        // A null content or label becomes an empty string, which clears that text on the next
        // show.
        this.content = content ?: ""
        this.sureButtonText = sureButtonText ?: ""
        clickSureListener = clickListener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_image_text
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    override fun initView() {
        contentText = findViewById(R.id.tv_content)
        imageView = findViewById(R.id.img)
        sureText = findViewById(R.id.tv_sure)
        // 初始化各种UI部件和事件监听器
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(::onCancelClick)
        findViewById<RelativeLayout>(R.id.rl_follow).setOnClickListener(::onSureClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        clickSureListener.invoke()
        dismiss()
    }
}
