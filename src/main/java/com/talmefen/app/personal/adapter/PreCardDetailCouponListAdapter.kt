/*
 * Lists CouponBean rows: amount, name, a collapsible release note, and a status-driven date label,
 * background and action button. The row's look comes from its status, "1" to "5" mapped to indexes
 * 0 to 4 that pick from fixed arrays.
 */
package com.talmefen.app.personal.adapter

import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.list.EndViewBaseAdapter
import com.talmefen.app.personal.bean.CouponBean

/** Pre-charge card coupons; status "1".."5": usable, pending, used, expired, void. */
class PreCardDetailCouponListAdapter(activity: Activity) : EndViewBaseAdapter<CouponBean, BaseViewHolder>(
    layoutResId = R.layout.item_pre_card_coupon,
    activity = activity) {

    init {
        // Only tv_use is registered, so only its clicks reach the adapter's child click listener.
        addChildClickViewIds(R.id.tv_use)
    }

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        // A whole amount drops decimals: 12.0 shows as 12, 12.5 as 12.5; unparsable text is shown
        // as sent.
        val amount = item.couponAmount?.toDoubleOrNull()
        // Whole amounts show without decimals.
        holder.setText(R.id.tv_num, if (amount != null && amount % 1 == 0.0) amount.toInt().toString() else item.couponAmount)
            .setText(R.id.tv_name, item.couponName)
        // The click flips the flag on the bean and updates this holder's arrow and release text.
        holder.getView<ImageView>(R.id.iv_arrow).setOnClickListener {
            // A true flag means the row is collapsed.
            item.selectItem = !item.selectItem
            holder.setImageResource(R.id.iv_arrow, if (item.selectItem) R.mipmap.down_arrow_icon else R.mipmap.up_arrow_icon)
                .setGone(R.id.tv_release, item.selectItem)
        }
        // A null status, or any value outside "1" to "5" below, stops here, so the status parts of
        // the row are not set.
        val status = item.status ?: return
        val time = when (status) {
            "1", "4", "5" -> item.expireTime
            "2" -> item.effectiveTime
            "3" -> item.usedTime
            else -> return
        }
        // "1" to "5" become indexes 0 to 4 for the arrays below; "3" gives 2: used time, "已使用",
        // the disabled look and tv_used_info shown.
        val statusIndex = status.toInt() - 1
        holder.getView<android.view.View>(R.id.coupon_ll).setBackgroundResource(
            when (statusIndex) {
                // Index 0 gets the usable look, 1 the pending look, all others the disabled one.
                0 -> R.drawable.coupon_item_shape
                1 -> R.drawable.coupon_item_unuse_shape
                else -> R.drawable.coupon_item_disable_shape
            })
        // take(10) keeps the first ten characters of the time; a null time leaves tv_time
        // unchanged.
        time?.let { holder.setText(R.id.tv_time, it.take(10) + arrayOf("到期", "生效", "使用", "到期", "作废")[statusIndex]) }
        // Only index 0 gets the active button; indexes 0 and 1 get the first text color, the rest
        // the second; tv_used_info shows only for index 2.
        holder.setText(R.id.tv_use, arrayOf("去使用", "待使用", "已使用", "已到期", "已作废")[statusIndex])
            .setBackgroundResource(R.id.tv_use, if (statusIndex == 0) R.drawable.coupon_button_shape else R.drawable.coupon_button_disable_shape)
            .setTextColor(R.id.tv_use, Color.parseColor(if (statusIndex < 2) "#ffeb442e" else "#ff9c9c9c"))
            .setGone(R.id.tv_used_info, statusIndex != 2)
    }
}
