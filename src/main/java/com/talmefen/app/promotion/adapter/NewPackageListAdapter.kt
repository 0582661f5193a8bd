/*
 * Binds promotion package rows: the name, the validity text, a type tag, and either a discounted
 * price pair or the plain sale price. hasDiscount decides which of the two price layouts is shown.
 */
package com.talmefen.app.promotion.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import cn.lanretia.app.R

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.base.MyBaseAdapter
import com.talmefen.app.promotion.bean.PromotionPackageBean

/**
 * FileName: NewPackageListAdapter
 *
 */
class NewPackageListAdapter :
    MyBaseAdapter<PromotionPackageBean, BaseViewHolder>(R.layout.item_package_new) {

    override fun convert(holder: BaseViewHolder, item: PromotionPackageBean) {
        //名称
        holder.getView<TextView>(R.id.tv_name).text = item.flowValue
        //有效期
        holder.getView<TextView>(R.id.tv_use_date).text = item.validityDateExplain
        //类型
        if (item.billType.contains("3")) {
            // Any billType that contains "3" as a substring gets this tag, so "3" and "13" do
            // while "12" gets the other.
            holder.getView<TextView>(R.id.tv_type).text = "加餐包"
            //加餐包
            holder.setBackgroundResource(R.id.tv_type, R.drawable.bg_add_package_tag)
        } else {
            holder.getView<TextView>(R.id.tv_type).text = "基础包"
            //基础包
            holder.setBackgroundResource(R.id.tv_type, R.drawable.bg_base_package_tag)
        }
        holder.getView<TextView>(R.id.tv_date_num).text = item.billExplain
        val originalPriceText = "原价：" + item.salePrice
        val discountLayout = holder.getView<Group>(R.id.discount_group)
        val onlyShowOriPriceLayout= holder.getView<LinearLayout>(R.id.ll_only_show_ori_price)
        // Both layouts get their visibility set on every bind, because recycled rows would
        // otherwise keep a previous row's state.
        if (hasDiscount(item)) {
            //如果有优惠
            discountLayout.visibility = View.VISIBLE
            onlyShowOriPriceLayout.visibility = View.GONE
            holder.getView<TextView>(R.id.tv_money).text=originalPriceText
            holder.getView<TextView>(R.id.tv_less_money).text=item.bottomPrice

        } else {
            discountLayout.visibility = View.GONE
            onlyShowOriPriceLayout.visibility = View.VISIBLE
            //如果没有优惠
            holder.getView<TextView>(R.id.tv_ori_price).text = item.salePrice
        }
    }
    /**
     * Prices are first compared as text, so sale "99.0" with bottom "99" counts as a discount
     * while "99" with "99" does not. A bottomPrice that is not numeric or is negative means no
     * discount, but "0" still counts as one.
     */
    fun hasDiscount(bean: PromotionPackageBean): Boolean{
        if(bean.bottomPrice==null||bean.salePrice==null){
            return false
        }
        if(bean.salePrice==bean.bottomPrice){
            return false
        }
        // 空或非数字的底价视为无优惠
        val bottomPrice = bean.bottomPrice!!.toDoubleOrNull() ?: return false
        if(bottomPrice<0){
            return false
        }
        return !TextUtils.isEmpty(bean.bottomPrice)
    }
}
