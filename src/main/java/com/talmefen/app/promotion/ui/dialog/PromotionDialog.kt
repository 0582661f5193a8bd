package com.talmefen.app.promotion.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import cn.lanretia.app.R
import com.bumptech.glide.Glide
import com.talmefen.app.base.ui.BaseDialog

/** An activity's pop-up image: a tap on it confirms; a mandatory one has no close button. */
class PromotionDialog(activity: Activity) : BaseDialog(activity) {
    private var onConfirm: () -> Unit = {}

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    /** Call after show(), once the views exist. */
    fun showActivityImage(url: String, must: Boolean) {
        Glide.with(activity).load(url).into(findViewById<ImageView>(R.id.img))
        findViewById<View>(R.id.iv_close).visibility = if (must) View.GONE else View.VISIBLE
    }

    override fun getLayoutId() = R.layout.dialog_promotion

    override fun initView() {
        findViewById<View>(R.id.img).setOnClickListener { onConfirm() }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    override fun getDisplayMode() = 2
}
