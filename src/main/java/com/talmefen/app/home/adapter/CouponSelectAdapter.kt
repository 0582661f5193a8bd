/*
 * Shows coupons with a check mark and allows at most one selected at a time. The selection is held
 * both in each item's selectItem flag and in selectedPosition. A click on a new coupon flips the
 * old position's flag, reports the coupon, stores its position, flips its own flag and redraws the
 * list. A second click on the same coupon clears the selection and reports an empty
 * SelectCouponBean.
 */
package com.talmefen.app.home.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.lanretia.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.home.bean.SelectCouponBean

class CouponSelectAdapter(list: MutableList<SelectCouponBean>?) : BaseQuickAdapter<SelectCouponBean , BaseViewHolder>(
    R.layout.item_select_coupon,
    list
) {
    /**
     * -1 means that no coupon is selected.
     */
    private var selectedPosition = -1//记录上一次选中的item的position
    private var selectedCouponId = ""//之前选中的优惠券的id
    private var clickAction:(SelectCouponBean) -> Unit = { _ -> }

    @SuppressLint("NotifyDataSetChanged")
    private fun onItemClick(
        item: SelectCouponBean,
        view: View
    ) {
        if(selectedPosition != getItemPosition(item)){ //若选中的不是之前的位置，当前位置选中
            if(selectedPosition != -1) data[selectedPosition].selectItem = !data[selectedPosition].selectItem
            clickAction(item)
            selectedPosition = getItemPosition(item)
        }else{    //若选中的是之前的位置，当前位置取消选中
            // An empty bean tells the caller that the coupon was deselected.
            clickAction(SelectCouponBean("","","","",false))
            selectedPosition = -1
        }
        item.selectItem = !item.selectItem
        // A full refresh is needed because two rows, the old one and the new one, can change their
        // check mark.
        notifyDataSetChanged() // 刷新列表

    }

    /**
     * Only the position is reset; the selectItem flags keep their values. Every row draws
     * unchecked while the position is -1.
     */
    fun clearSelection(){
        selectedPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: SelectCouponBean) {

        val select = holder.getView<LinearLayout>(R.id.ll_sel)
        val selectImg = holder.getView<ImageView>(R.id.cb_select)
        holder.getView<TextView>(R.id.tv_num).text = item.couponAmount
        holder.getView<TextView>(R.id.tv_name).text = item.couponName
        // The validity text gets a fixed 到期 suffix.
        holder.getView<TextView>(R.id.tv_time).text = item.couponValidity+"到期"
        select.setOnClickListener { onItemClick(item,it)}

        if (selectedCouponId.isNotEmpty() && item.couponId.contains(selectedCouponId)){   //根据之前选中优惠券的id设置选中效果
            selectedPosition = getItemPosition(item)
            item.selectItem = !item.selectItem  //切换选中状态
            selectedCouponId = ""
        }

        // A check mark needs both a current selection and a true flag on this item.
        if (selectedPosition != -1){   //已选中优惠券
            if(item.selectItem){  //选中
                selectImg.setImageResource(R.mipmap.sel_check_red)
            }else{
                selectImg.setImageResource(R.mipmap.unsel_check_red)
            }
        }else{
            selectImg.setImageResource(R.mipmap.unsel_check_red)
        }
    }

    fun setClickAction(action: (SelectCouponBean) -> Unit) {
        clickAction = action
    }

}
