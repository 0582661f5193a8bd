/*
 * Asks to unbind the card whose iccid is given at construction: initView writes the iccid into the
 * unbindcard text, cancel dismisses, and sure hands the iccid to the unbind listener without
 * dismissing. The view fields are filled in initView and stay null until it runs, so callers can
 * change their text only after that.
 */
package com.talmefen.app.personal.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

import cn.lanretia.app.R

import com.talmefen.app.base.ui.BaseDialog

class CardUnbindDialog(activity: Activity, var iccid: String) :
    BaseDialog(activity) {

    var titleView: TextView? = null

    var contentView: TextView? = null

    var unbindCardView: TextView? = null

    private var onUnbindListener: (iccid: String) -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.dialog_unbing_card
    }

    fun setOnUnbindListener(item: (iccid: String) -> Unit) {
        onUnbindListener = item
    }

    override fun initView() {
        val cancel: TextView = findViewById(R.id.tv_cancel)
        contentView = findViewById(R.id.content)
        val titleContext: TextView? = findViewById(R.id.title_top)
        titleView = titleContext
        val sure: TextView = findViewById(R.id.tv_sure)
        val unbindContext: TextView? = findViewById(R.id.unbindcard)
        unbindCardView = unbindContext
        // The text is built once here, so a later change to iccid reaches the listener but not
        // this label.
        unbindContext?.setText("您要解绑的设备卡号为："+ iccid)

        cancel.setOnClickListener { onCancelClick(it) }
        sure.setOnClickListener { onSureClick(it) }
    }

    override fun getDisplayMode(): Int {
        return 2
    }


    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onSureClick(view: View) {
        onUnbindListener(iccid)
    }


}
