/*
 * Shows an image, a title, content text and two buttons, all taken from constructor arguments
 * whose defaults describe a successful card binding. initView writes these values into the layout
 * once. Cancel dismisses. The go row runs the listener from setClickListener without closing the
 * dialog.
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
 * 图标、标题、的两段提示弹窗
 */
class ImgTitleContentDialog(
    activity: AppCompatActivity,
    private val title:String?="绑卡成功！",
    private val imageResId: Int? = R.mipmap.pic_dialog_real_name,
    private val contentText:String?= activity.resources.getString(R.string.bind_card_success_content),
    private val sureButtonText:String?="选购套餐",
    private val cancelText:String?="取消",
) : BaseDialog(activity) {
    private var clickListener: () -> Unit = {}

    fun setClickListener(listener: () -> Unit) {
        clickListener = listener
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_img_title_content_layout
    }

    override fun getDisplayMode(): Int {
        return 2

    }

    override fun initView() {
        val imageView = findViewById<ImageView>(R.id.img)
        val title = findViewById<TextView>(R.id.title_text)
        val contentText = findViewById<TextView>(R.id.content_text)
        val sureButton = findViewById<TextView>(R.id.tv_sure)
        val cancelButton = findViewById<TextView>(R.id.tv_cancel)
        val goButton = findViewById<RelativeLayout>(R.id.rl_go)

        // 判断 imageResId 是否为 null 然后设置图片
        imageResId?.let {
            imageView.setImageResource(it)
        }

        // 设置其他视图的文本
        title.text = this.title
        contentText.text = this.contentText
        sureButton.text = sureButtonText
        cancelButton.text = cancelText

        cancelButton.setOnClickListener(::onCancelClick)
        goButton.setOnClickListener(::onGoClick)
    }
    private fun onCancelClick(view: View) {
        dismiss()
    }


    /**
     * The dialog stays open here, so the listener decides whether to dismiss it.
     */
    private fun onGoClick(view: View) {
        clickListener.invoke()
    }
}
