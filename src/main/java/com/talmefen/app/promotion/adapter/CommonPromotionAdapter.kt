/*
 * Binds recharge promotions. Each row shows the recharge amount, the immediate credit, a coupon
 * amount, and a nested horizontal list of its coupons styled by thresholdFlag. Single selection is
 * tracked through selectedPosition together with each bean's selectItem flag. A click on a
 * different row moves the selection, calls the click action and rebinds everything.
 */
package com.talmefen.app.promotion.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.base.MyBaseAdapter
import com.talmefen.app.promotion.bean.CommonPromotionListBean
import com.talmefen.app.utils.StringUtils

class CommonPromotionAdapter : MyBaseAdapter<CommonPromotionListBean, BaseViewHolder>(R.layout.item_common_promotion) {
    /**
     * Rewritten on every bind from the current item's thresholdFlag and read later in the same
     * convert call, so it only describes the row being bound.
     */
    private var hasThreshold: Boolean = false
    /**
     * -1 until a row is clicked; after that, the adapter position of the selected row.
     */
    private var selectedPosition: Int = -1
    private var clickAction:(CommonPromotionListBean)->Unit = { _ -> }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CommonPromotionListBean) {
        val llPromotion = holder.getView<LinearLayout>(R.id.ll_promotion)
        val selectIv = holder.getView<ImageView>(R.id.iv_select)
        // A fresh layout manager and coupon adapter are made on each bind and attached to the
        // nested list below.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        var adapter = CommonProtionItemAdapter()
        holder.getView<TextView>(R.id.tv_title).text =
            "充值" + item.rechargeAmount?.let {
                StringUtils.format(
                    item.rechargeAmount.toDouble()
                )
            } + "元"
        // A null immediateAmount leaves tv_info untouched. Zero shows only 立即到账 (credited
        // immediately); any other value appends the formatted amount and "元 + " ahead of the
        // coupon text.
        item.immediateAmount?.let {
            val immediateAmount: Double = item.immediateAmount.toDouble()
            if (immediateAmount != 0.0) {
                holder.getView<TextView>(R.id.tv_info).text = "立即到账" + StringUtils.format(
                    immediateAmount
                ) + "元 + "
            } else {
                holder.getView<TextView>(R.id.tv_info).text = "立即到账"
            }
        }
        item.couponAmount?.let {
            val immediateAmount: Double = item.couponAmount.toDouble()
            holder.getView<TextView>(R.id.tv_info_more).text =
                StringUtils.format(immediateAmount) + "元优惠券"
        }
        holder.getView<TextView>(R.id.tv_money).text = "￥" + item.rechargeAmount?.let {
            StringUtils.format(
                item.rechargeAmount.toDouble()
            )
        }
        // Only an explicit true counts; false and null both take the no-threshold styling.
        if (item.thresholdFlag == true) {
            this.hasThreshold = true
            holder.getView<LinearLayout>(R.id.top_ll).setBackgroundResource(R.drawable.reduction_shape)
            holder.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#FF600F15"))
            adapter.hasThreshold = true
        } else {
            holder.getView<LinearLayout>(R.id.top_ll).setBackgroundResource(R.drawable.not_reduction_shape)
            holder.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#FF60450F"))
            adapter.hasThreshold = false
            this.hasThreshold = false
        }

        val couponListRv = holder.getView<RecyclerView>(R.id.coupon_list)
        // Returning false means this listener never consumes a touch, so the nested list's normal
        // touch handling still runs.
        couponListRv.setOnTouchListener { v, event ->
            return@setOnTouchListener false
        }
        couponListRv.layoutManager = layoutManager
        couponListRv.adapter = adapter
        // The inner adapter's hasThreshold was set above, so these coupons take the matching
        // style.
        adapter.setList(item.couponInfoList)
        llPromotion.setOnClickListener {
            // Clicking the row already selected changes nothing and skips clickAction; only the
            // rebind below runs. For example, with row 0 selected, clicking row 2 flips row 0's
            // flag off, passes row 2 to the action, then selects row 2 and flips its flag on.
            if (selectedPosition != getItemPosition(item)){
                if (selectedPosition != -1 ) {
                    data[selectedPosition].selectItem = !data[selectedPosition].selectItem
                }
                clickAction.invoke(item)
                selectedPosition =getItemPosition(item)
                item.selectItem = !item.selectItem
            }
            notifyDataSetChanged()
        }
        // Selected rows take the threshold or plain highlight according to hasThreshold; before
        // any click, all rows look unselected.
        if (selectedPosition != -1 ) {
            if (item.selectItem) {
                if (hasThreshold) {
                    selectIv.setImageResource(R.mipmap.reduction_promotion_selected)
                    llPromotion.setBackgroundResource(R.drawable.reduction_select_shape)
                } else {
                    selectIv.setImageResource(R.mipmap.promotion_selected)
                    llPromotion.setBackgroundResource(R.drawable.not_reduction_select_shape)
                }
            } else {
                selectIv.setImageResource(R.mipmap.promotiom_unselect)
                llPromotion.setBackgroundResource(R.drawable.bg_home_top_shape)
            }
        }else{
            selectIv.setImageResource(R.mipmap.promotiom_unselect)
            llPromotion.setBackgroundResource(R.drawable.bg_home_top_shape)
        }
    }

    fun setOnClickAction(action: (CommonPromotionListBean) -> Unit) {
        clickAction = action
    }

}
