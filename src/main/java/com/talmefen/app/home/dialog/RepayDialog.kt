/*
 * Asks whether to pay an order, showing the order name and reporting ORDER_PAY or ORDER_CANCEL to
 * a single listener. Neither button dismisses the dialog, so the listener has to close it.
 * setOrderName works before or after initView: initView applies the stored name, and once the view
 * exists it is updated directly.
 */
package com.talmefen.app.home.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog

class RepayDialog(activity: Activity) : BaseDialog(activity) {
    private var orderName: String? = ""
    private var nameView: TextView? = null
    /**
     * A no-op default, so clicks made before setOnPayListener do nothing.
     */
    private var onPayListener: (String) -> Unit = {}

    fun onCancelClick(view: View) {
        onPayListener.invoke(ORDER_CANCEL)

    }

    fun onPayClick(view: View) {
        onPayListener.invoke(ORDER_PAY)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_repay_order
    }

    override fun initView() {
        val cancelView = findViewById<TextView>(R.id.tv_cancel)
        val sureView = findViewById<TextView>(R.id.tv_sure)
        nameView = findViewById(R.id.tv_name)
        nameView?.text = orderName
        cancelView.setOnClickListener(this::onCancelClick)
        sureView.setOnClickListener(this::onPayClick)
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    fun setOnPayListener(listener: (String) -> Unit) {
        this.onPayListener = listener
    }

    fun setOrderName(name: String) {
        this.orderName = name
        nameView?.text = name
    }

    companion object {
        const val ORDER_PAY = "pay"
        const val ORDER_CANCEL = "cancle"
    }
}
