package com.talmefen.app.home.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog
import com.talmefen.app.utils.TextHighlightHelper

class BuyPackageTipDialog(act:Activity): BaseDialog(act) {
    private var contentText: TextView ?= null
    override fun getLayoutId(): Int {
        return R.layout.dialog_bug_tips
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    override fun initView() {
        // 找到取消按钮和内容文本
        val tvDismiss = findViewById<TextView>(R.id.tv_dismiss)
        contentText = findViewById<TextView>(R.id.content_text)

        // 设置取消按钮点击事件
        tvDismiss.setOnClickListener(::onDismissClick)
    }
    private fun onDismissClick(view: View){
        dismiss()

    }
    /**
     * contentText is set only in initView; before that the safe call leaves the text unset. data
     * and the default sentence tail both go to TextHighlightHelper.highlight with the app red colour.
     */
    fun showHighlightedText(data: String,tail:String? = "是此预充卡的购买套餐日，当日00:00后系统会自动订购当前套餐，请确保余额充足。") {
        val highlightColor = ContextCompat.getColor(activity, R.color.app_red_color)
        contentText?.text = TextHighlightHelper.highlight(data,tail, highlightColor)
    }
}
