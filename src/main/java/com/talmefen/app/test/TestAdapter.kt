/*
 * Binds each coupon row: convert formats the amount, shows the name, and styles the row, date line
 * and action button by the coupon's status code. The action button calls the replaceable
 * clickAction only for status "1". The arrow icon flips the item's selectItem flag and, with it,
 * the visibility of the release text. The toggle state is stored on the CouponBean itself, not on
 * the view.
 */
package com.talmefen.app.test

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.list.EndViewBaseAdapter
import com.talmefen.app.personal.bean.CouponBean

class TestAdapter(activity: Activity): EndViewBaseAdapter<CouponBean, BaseViewHolder>(
    layoutResId = R.layout.item_test_coupon,
    activity= activity) {

    /**
     * Empty by default, so tapping the use button does nothing until the owner assigns a callback.
     */
    var clickAction:(CouponBean)->Unit = { _ -> }

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        val useButton = holder.getView<TextView>(R.id.tv_use)
        val iconUnfold = holder.getView<ImageView>(R.id.iv_arrow)

        var num:String? = null
        // Show the amount without decimals when it is a whole number
        if (((item.couponAmount?.toDouble())?.times(100)) == (item.couponAmount?.toDouble()?.toInt()
                ?.times(100.0))
        ) {
            num = item.couponAmount?.toDouble()?.toInt()?.toString()
        } else {
            num = item.couponAmount
        }
        holder.getView<TextView>(R.id.tv_num).setText(num)
        holder.getView<TextView>(R.id.tv_name).text = item.couponName

        // Set again on every bind, so it replaces the listener from the item previously bound to
        // this holder.
        useButton.setOnClickListener {
            if (item.status == "1") {
                clickAction.invoke(item)
            }
        }
        // If selectItem is true, it is cleared, the up arrow is shown and the release text
        // appears. If selectItem is false, it is set, the down arrow is shown and the release text
        // is hidden.
        iconUnfold.setOnClickListener {
            if (item.selectItem) {
                item.selectItem = false
                holder.getView<ImageView>(R.id.iv_arrow)
                    .setImageResource(R.mipmap.up_arrow_icon)
                holder.getView<TextView>(R.id.tv_release).visibility = View.VISIBLE
            } else {
                item.selectItem = true
                holder.getView<ImageView>(R.id.iv_arrow)
                    .setImageResource(R.mipmap.down_arrow_icon)
                holder.getView<TextView>(R.id.tv_release).visibility = View.GONE
            }
        }
        // Each branch sets the row background, the date line, the button label and background, the
        // used-info visibility and the button text color. A null status, or one outside "1" to
        // "5", changes none of them.
        item.status?.let {
            when (it) {
                "1" -> {
                    holder.getView<LinearLayout>(R.id.coupon_ll).setBackgroundResource(R.drawable.coupon_item_shape)
                    // The date line keeps the first ten characters of the timestamp, so a non-null
                    // string shorter than that makes substring throw. A null date leaves the line
                    // as it was.
                    if (item.expireTime != null) {
                        holder.getView<TextView>(R.id.tv_time)
                            .setText(item.expireTime?.substring(0, 10) + "到期")
                    }

                    holder.getView<TextView>(R.id.tv_use).setText("去使用")
                    holder.getView<TextView>(R.id.tv_use)
                        .setBackgroundResource(R.drawable.coupon_button_shape)
                    holder.getView<TextView>(R.id.tv_used_info).visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_use).setTextColor(Color.parseColor("#ffeb442e"))
                }

                "2" -> {
                    // Status "2" dates the row by effectiveTime and uses the disabled button
                    // background, but keeps the same text color as status "1".
                    holder.getView<LinearLayout>(R.id.coupon_ll).setBackgroundResource(R.drawable.coupon_item_unuse_shape)
                    if (item.effectiveTime != null) {
                        holder.getView<TextView>(R.id.tv_time)
                            .setText(item.effectiveTime?.substring(0, 10) + "生效")
                    }
                    holder.getView<TextView>(R.id.tv_use).setText("待使用")
                    holder.getView<TextView>(R.id.tv_use)
                        .setBackgroundResource(R.drawable.coupon_button_disable_shape)
                    holder.getView<TextView>(R.id.tv_used_info).visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_use).setTextColor(Color.parseColor("#ffeb442e"))
                }

                "3" -> {
                    // Status "3" is the only branch that shows tv_used_info, and it dates the row
                    // by usedTime.
                    holder.getView<LinearLayout>(R.id.coupon_ll).setBackgroundResource(R.drawable.coupon_item_disable_shape)
                    if (item.usedTime != null) {
                        holder.getView<TextView>(R.id.tv_time)
                            .setText(item.usedTime?.substring(0, 10) + "使用")
                    }
                    holder.getView<TextView>(R.id.tv_use).setText("已使用")
                    holder.getView<TextView>(R.id.tv_use)
                        .setBackgroundResource(R.drawable.coupon_button_disable_shape)
                    holder.getView<TextView>(R.id.tv_used_info).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_use).setTextColor(Color.parseColor("#ff9c9c9c"))
                }

                "4" -> {
                    // Statuses "4" and "5" differ only in the date suffix and the button label.
                    // Both read expireTime.
                    holder.getView<LinearLayout>(R.id.coupon_ll).setBackgroundResource(R.drawable.coupon_item_disable_shape)
                    if (item.expireTime != null) {
                        holder.getView<TextView>(R.id.tv_time)
                            .setText(item.expireTime?.substring(0, 10) + "到期")
                    }
                    holder.getView<TextView>(R.id.tv_use).setText("已到期")
                    holder.getView<TextView>(R.id.tv_use)
                        .setBackgroundResource(R.drawable.coupon_button_disable_shape)
                    holder.getView<TextView>(R.id.tv_used_info).visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_use).setTextColor(Color.parseColor("#ff9c9c9c"))
                }

                "5" -> {
                    holder.getView<LinearLayout>(R.id.coupon_ll).setBackgroundResource(R.drawable.coupon_item_disable_shape)
                    if (item.expireTime != null) {
                        holder.getView<TextView>(R.id.tv_time)
                            .setText(item.expireTime?.substring(0, 10) + "作废")
                    }
                    holder.getView<TextView>(R.id.tv_use).setText("已作废")
                    holder.getView<TextView>(R.id.tv_use)
                        .setBackgroundResource(R.drawable.coupon_button_disable_shape)
                    holder.getView<TextView>(R.id.tv_used_info).visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_use).setTextColor(Color.parseColor("#ff9c9c9c"))
                }
            }


        }
    }
}
