/*
 * Binds card rows showing a short code and a precharge marker, and keeps one highlighted row in
 * selectedView. Clicking a row clears the previous row's selected flag and background, may toggle
 * the clicked row, reports the item through clickAction, and then makes the clicked row the new
 * selectedView with the highlight background. The selection lives on the row View, not on the
 * CardListBean.
 */
package com.talmefen.app.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.lanretia.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.home.bean.CardListBean

class CardListAdapter(list: MutableList<CardListBean>?) :
    BaseQuickAdapter<CardListBean, BaseViewHolder>(R.layout.item_home_card_list, list) {
    /**
     * Does nothing until setClickAction replaces it.
     */
    private var clickAction: (CardListBean) -> Unit = { _ -> }
    private var selectedView:LinearLayout? = null
    private var selectable = true

    override fun convert(holder: BaseViewHolder, item: CardListBean) {
        // With no short code, the last 10 characters of iccid are shown. For a 20-character iccid
        // that is characters 10 to 19; a null iccid sets a null text.
        if(!TextUtils.isEmpty(item.iccidShort)){
            holder.getView<TextView>(R.id.tv_code).text = item.iccidShort
        }else{
            // 无短号时显示 iccid 的后 10 位
            holder.getView<TextView>(R.id.tv_code).text = item.iccid?.substring(item.iccid.toString().length -10)
        }
        val  imageView  = holder.getView<ImageView>(R.id.pre_charge_sign)
        // precharge is nullable, so only an explicit true shows the marker. INVISIBLE keeps the
        // marker's space, so the row layout does not shift.
        if (item.precharge == true) imageView.visibility = View.VISIBLE
        else imageView.visibility = View.INVISIBLE
        val row = holder.getView<LinearLayout>(R.id.ll_content)
        row.setOnClickListener { onItemClick(item,row,it) }
    }

    /**
     * Styles the current selectedView, not row. An unselected row gives selectedView the
     * highlight; a selected row clears its background.
     */
    fun updateSelectedBackground(row: View) {
        if (!row.isSelected){
            selectedView?.apply {
                this.setBackgroundResource(R.drawable.bg_home_bottom_item_select)
            }
        }else{
            selectedView?.apply {
                this.background = null
            }
        }

    }

    fun setClickAction(action: (CardListBean) -> Unit) {
        clickAction = action
    }

    private fun onItemClick(
        item: CardListBean,
        row: LinearLayout,
        view: View?
    ) {
        // The previous row loses its selected flag and background before anything else, so at most
        // one row looks selected.
        selectedView?.let {
            it.isSelected = false
        }
        selectedView?.apply {
            this.background = null
        }
        // Even when selectable is false, the clicked row is still selected and highlighted below.
        // Clicking the same row twice leaves it highlighted: its flag is cleared, the highlight is
        // reapplied, and it ends selected again.
        if (selectable){
            updateSelectedBackground(row)
            row.isSelected = !row.isSelected
        }
        clickAction.invoke(item)
        selectedView = row
        selectedView?.isSelected = true
        selectedView?.apply {
            this.setBackgroundResource(R.drawable.bg_home_bottom_item_select)
        }

    }

    /**
     * Only turns the toggle step in onItemClick on or off.
     */
    fun  setSelectable(isSelectable:Boolean){
        this.selectable = isSelectable
    }


}
