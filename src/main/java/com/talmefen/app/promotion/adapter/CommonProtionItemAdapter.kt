/*
 * Binds the coupon entries inside a promotion row and picks one of two looks from hasThreshold,
 * which the parent adapter sets before supplying the list. With the flag set, a coupon shows a
 * threshold tag and a minimum-spend line. Otherwise it shows a no-threshold tag and hides that
 * line. The amount is shown in both cases.
 */
package com.talmefen.app.promotion.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.base.MyBaseAdapter
import com.talmefen.app.promotion.bean.CommonPromotionItemBean

class CommonProtionItemAdapter : MyBaseAdapter<CommonPromotionItemBean, BaseViewHolder>(R.layout.item_promoyion_coupon_list) {
    /**
     * Applies to every row of this adapter; a later change restyles rows only when they are
     * rebound.
     */
    var hasThreshold = false
    override fun convert(holder: BaseViewHolder, item: CommonPromotionItemBean) {
        if (hasThreshold) {
            holder.getView<TextView>(R.id.tv_top).text = "满减券"
            holder.getView<TextView>(R.id.tv_top).setTextColor(Color.parseColor("#FF926358"))
            holder.getView<TextView>(R.id.tv_top).setBackgroundResource(R.drawable.threshold_shape)
            holder.getView<LinearLayout>(R.id.ll_coupon).setBackgroundResource(R.drawable.reduction_item_shape)
            holder.getView<TextView>(R.id.coupon_info).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.coupon_money_icon).setTextColor(Color.parseColor("#FF61372D"))
            holder.getView<TextView>(R.id.coupon_money_icon).setTextColor(Color.parseColor("#FF61372D"))
            holder.getView<TextView>(R.id.coupon_money).text = item.amount
            // For example, thresholdAmount "100" shows 满100可用, meaning usable once 100 is reached.
            holder.getView<TextView>(R.id.coupon_info).text =
                "满" + item.thresholdAmount + "可用"
        } else {
            holder.getView<TextView>(R.id.tv_top).text = "无门槛"
            holder.getView<TextView>(R.id.tv_top).setTextColor(Color.parseColor("#FF55431E"))
            holder.getView<TextView>(R.id.tv_top).setBackgroundResource(R.drawable.no_threshold_shape)
            holder.getView<LinearLayout>(R.id.ll_coupon).setBackgroundResource(R.drawable.not_reduction_item_shape)
            holder.getView<TextView>(R.id.coupon_money_icon).setTextColor(Color.parseColor("#FF55431E"))
            holder.getView<TextView>(R.id.coupon_money_icon).setTextColor(Color.parseColor("#FF55431E"))
            // Hiding the line here reverses the VISIBLE set in the threshold branch when a view is
            // reused.
            holder.getView<TextView>(R.id.coupon_info).visibility = View.GONE
            holder.getView<TextView>(R.id.coupon_money).text = item.amount
        }
    }
}
