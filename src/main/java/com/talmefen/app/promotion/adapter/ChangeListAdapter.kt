/*
 * Binds package rows with name, validity, a type tag, and either a discount price pair or the sale
 * price alone. Single selection is kept in selectedPosition and in each bean's selectItem flag. A
 * click toggles the old and new flags, calls the listener only when the position changes, and
 * rebinds all rows.
 */
package com.talmefen.app.promotion.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.base.MyBaseAdapter
import com.talmefen.app.promotion.bean.PromotionPackageBean

class ChangeListAdapter :
    MyBaseAdapter<PromotionPackageBean, BaseViewHolder>(R.layout.item_package_new) {
    /**
     * -1 until the first click; after that, the adapter position of the most recently clicked row.
     */
    private var selectedPosition: Int = -1
    /**
     * Starts as a no-op, so clicks made before setOnSelectItemListener notify nobody.
     */
    private var selectItemListener: (bean: PromotionPackageBean) -> Unit = { _ -> }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: PromotionPackageBean) {
        val itemLayout = holder.getView<LinearLayout>(R.id.item_order_package)
        holder.getView<TextView>(R.id.tv_name).text = item.flowValue
        holder.getView<TextView>(R.id.tv_use_date).text = item.validityDateExplain
        // Only billType "3" gets the add-on package tag and background; every other value gets the
        // base one.
        if(item.billType.equals("3")){
            holder.getView<TextView>(R.id.tv_type).text = "加餐包"
            holder.setBackgroundResource(R.id.tv_type,R.drawable.bg_add_package_tag)
        }else{
            holder.getView<TextView>(R.id.tv_type).text = "基础包"
            holder.setBackgroundResource(R.id.tv_type,R.drawable.bg_base_package_tag)
        }
        holder.getView<TextView>(R.id.tv_date_num).text = item.billExplain
        val oriPriceText = "原价：" + item.salePrice
        val hasDiscount = hasDiscount(item)

        val discountGroup = holder.getView<Group>(R.id.discount_group)
        val onlyShowOriPrice = holder.getView<LinearLayout>(R.id.ll_only_show_ori_price)
        if (hasDiscount) {
            discountGroup.visibility = View.VISIBLE
            onlyShowOriPrice.visibility = View.GONE
            holder.getView<TextView>(R.id.tv_money).text = oriPriceText
            holder.getView<TextView>(R.id.tv_less_money).text = item.bottomPrice
        } else {
            discountGroup.visibility = View.GONE
            onlyShowOriPrice.visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_ori_price).text = item.salePrice
        }
        // Clicking the selected row p toggles data[p] off, skips the listener, then toggles the
        // same bean back on, so it stays selected. Clicking another row q clears p, calls the
        // listener with q's bean and selects q.
        itemLayout.setOnClickListener {
            notifyDataSetChanged()
            //取消之前的选中
            if (selectedPosition != -1) {
                data[selectedPosition].selectItem = !data[selectedPosition].selectItem
            }
            if(selectedPosition != getItemPosition(item)){
                selectItemListener.invoke(item)
            }

            //设置当前的选中
            item.selectItem = !item.selectItem
            selectedPosition = getItemPosition(item)
        }
        // Before any click every row gets the plain background, whatever its selectItem says.
        if (selectedPosition != -1) {
            if (item.selectItem) {
                itemLayout.setBackgroundResource(R.drawable.bg_item_order_package_select)
            } else {
                itemLayout.setBackgroundResource(R.drawable.bg_package_buy_radius_12)
            }
        } else {
            itemLayout.setBackgroundResource(R.drawable.bg_package_buy_radius_12)
        }
    }

    fun hasDiscount(bean: PromotionPackageBean): Boolean {
        return if (bean.bottomPrice != null && bean.salePrice != null) {
            when {
                bean.salePrice == bean.bottomPrice || TextUtils.isEmpty(bean.bottomPrice) || bean.bottomPrice!!.toDouble() < 0.0 -> false

                else -> {
                    !(TextUtils.isEmpty(bean.bottomPrice))
                }
            }
        } else false
    }

    /**
     * Replaces the previous listener; only one is held at a time.
     */
    fun setOnSelectItemListener(item: (PromotionPackageBean) -> Unit) {
        selectItemListener = item
    }

}
