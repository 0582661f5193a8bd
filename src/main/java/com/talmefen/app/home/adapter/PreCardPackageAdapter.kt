/*
 * Binds recharge offers as "pay X, get X+Y", plus a line showing the Y-yuan coupon. Each amount is
 * converted to a double and then truncated to an int. Clicking a row clears the previous row's
 * selection, may toggle the clicked row, reports the VoucherBean through clickAction, and then
 * stores the row in selectedView with the selected shape.
 */
package com.talmefen.app.home.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.base.MyBaseAdapter
import com.talmefen.app.home.bean.VoucherBean

class PreCardPackageAdapter  : MyBaseAdapter<VoucherBean, BaseViewHolder>(R.layout.item_pre_card_package_voucher) {

    /**
     * Public, so code outside the adapter can read or replace the highlighted row.
     */
    var selectedView: LinearLayout? = null
    private var clickAction:(VoucherBean) -> Unit = { _ -> }
    private var selectable = true
    override fun convert(holder: BaseViewHolder, item: VoucherBean) {
        holder.getView<TextView>(R.id.tv_recharge_amount).text = "${item.rechargeAmount?.toDouble()?.toInt()}元"
        // Both amounts must be non-null because of the !! operators. For example, recharge 100 and
        // voucher 20 show 支付100元得120元.
        holder.getView<TextView>(R.id.tv_voucher_amount).text =  "支付${item.rechargeAmount?.toDouble()?.toInt() }元得${item.rechargeAmount?.toDouble()?.toInt()!! +  item.voucherAmount?.toDouble()?.toInt()!! }元"
        holder.getView<TextView>(R.id.tv_top_voucher).text =  "送${item.voucherAmount?.toDouble()?.toInt() }元优惠券"
        val row = holder.getView<LinearLayout>(R.id.ll_content)
        row.setOnClickListener { onItemClick(item,row,it) }
    }

    fun setClickAction(action: (VoucherBean) -> Unit) {
        clickAction = action
    }

    private fun onItemClick(
        item: VoucherBean,
        row: LinearLayout,
        view: View?
    ) {
        selectedView?.let {
            it.isSelected = false
        }
        selectedView?.apply {
            this.background = null
        }
        // Even when selectable is false, the clicked row still becomes selectedView and gets the
        // selected shape below. So a second click on the same row leaves it selected.
        if (selectable){
            updateSelectedBackground(row)
            row.isSelected = !row.isSelected
        }
        clickAction.invoke(item)
        selectedView = row
        selectedView?.isSelected = true
        selectedView?.apply {
            this.setBackgroundResource(R.drawable.pre_card_pay_voucher_shape_select)
        }
    }

    /**
     * Styles the previous selectedView, not the row passed in; the row's selection state only
     * picks which shape to use.
     */
    fun updateSelectedBackground(row: LinearLayout) {
        if (!row.isSelected) selectedView?.setBackgroundResource(R.drawable.pre_card_pay_voucher_shape_default)
        else selectedView?.setBackgroundResource(R.drawable.pre_card_pay_voucher_shape_select)
    }

}
