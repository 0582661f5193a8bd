/*
 * A dismissable dialog that shows a title and a content text, both set at construction with
 * defaults from a literal and a string resource; initView binds them to the layout and makes the
 * dismiss view close the dialog.
 */
package com.talmefen.app.home.dialog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog

class TipsDialog(act: AppCompatActivity, private var title: String = "温馨提示", private var content: String = act.resources.getString(R.string.charge_money_tip_content)) : BaseDialog(act) {

    /**
     * Kept so setContent can change the text later; it stays null until initView runs.
     */
    private var contentView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_tips
    }

    override fun initView() {
        val titleView = findViewById<TextView>(R.id.title_tips)
        val viewDismiss: View = findViewById<TextView>(R.id.tv_dismiss)

        contentView = findViewById<TextView>(R.id.content_tips)

        titleView.text = title
        contentView?.text = content

        viewDismiss.setOnClickListener {
            dismiss()
        }
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    /**
     * Does nothing before initView has bound contentView, so an early call leaves the
     * constructor's content showing.
     */
    fun setContent(text: String) {
        contentView?.text = text
    }

}
