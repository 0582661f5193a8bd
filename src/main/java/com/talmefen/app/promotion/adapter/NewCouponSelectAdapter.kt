/*
 * Drives a coupon picker in which picking coupons narrows which others can be combined with them.
 * Each rule in ruleList holds a group of coupon IDs, and a coupon stays selectable while some
 * rule's group contains it together with every selected ID. toggleCoupon and
 * collectUsableCouponIds keep selectedCouponIds and usableCouponIds in step. The click handler and
 * selectCouponsFromString copy that state into each item's canSelect and selectItem flags and
 * redraw, and convert only paints from those flags.
 */
package com.talmefen.app.promotion.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.lanretia.app.R

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.base.MyBaseAdapter
import com.talmefen.app.promotion.bean.CouponRuleV3VO
import com.talmefen.app.promotion.bean.UsableCouponListV3VO

/**
 * FileName: NewCouponSelectAdapter
 *
 */
class NewCouponSelectAdapter : MyBaseAdapter<UsableCouponListV3VO, BaseViewHolder>(R.layout.item_select_coupon) {

    /**
     * Coupon objects for selectedCouponIds, rebuilt on every accepted click and passed to
     * clickAction.
     */
    var selectedCoupons = mutableListOf<UsableCouponListV3VO>()
    var selectedCouponIds = mutableListOf<String>()
    /**
     * Union of the ID groups of every rule compatible with the current selection; a row is
     * selectable only if its ID is in here.
     */
    var usableCouponIds = mutableSetOf<String>()
    private var ruleList: List<CouponRuleV3VO> = emptyList()
    private var clickAction = { _: List<UsableCouponListV3VO> -> }

    /**
     * Draws only from the item's flags, so a selection change shows only after the flags in data
     * are updated and notifyDataSetChanged is called.
     */
    override fun convert(holder: BaseViewHolder, item: UsableCouponListV3VO) {

        val llSel: LinearLayout? = holder.getView(R.id.ll_sel)
        val cbSelect: ImageView? = holder.getView(R.id.cb_select)
        getItemPosition(item)

        holder.getView<TextView>(R.id.tv_num).text = item.couponAmount
        holder.getView<TextView>(R.id.tv_name).text = item.couponName
        holder.getView<TextView>(R.id.tv_time).text = item.couponExpireTime + '到' + '期'
        // Clicks on rows whose canSelect is false are ignored, so an excluded coupon cannot be
        // added until another one is deselected.
        llSel?.setOnClickListener {
            if (item.canSelect) {
                toggleCoupon(item) // 处理选中状态

                // An empty usable set, as when no rule contains the whole selection, clears and
                // disables every row.
                if (usableCouponIds.size > 0) {
                    data.forEach { dataBean ->
                        // 在可用优惠券列表中的优惠券设为可选
                        dataBean.canSelect = usableCouponIds.contains(dataBean.couponId)
                        if (selectedCouponIds.contains(dataBean.couponId)) {
                            // 如果已选优惠券包含当前优惠券，selectItem属性设置为true
                            dataBean.selectItem = true
                        } else {
                            // 如果已选优惠券不包含当前优惠券，selectItem属性设置为false
                            dataBean.selectItem = false
                        }
                    }
                } else {
                    // 如果可用优惠券列表为空，所有优惠券的选中和可选属性设置为false
                    data.forEach { dataBean ->
                        dataBean.selectItem = false
                        dataBean.canSelect = false
                    }
                }
                notifyDataSetChanged()

                // Filled by scanning data for each selected ID, so the order follows selection
                // order rather than list order, and IDs absent from data are dropped.
                selectedCoupons.clear()

                // 遍历已选优惠券id，查找对应的优惠券数据并添加到列表中
                for (couponId in selectedCouponIds) {
                    for (coupon in data) {
                        // 使用 == 比较字符串
                        if (coupon.couponId == couponId) {
                            selectedCoupons.add(coupon)
                        }
                    }
                }

                // The callback receives the adapter's own list, which the next click clears and
                // refills.
                clickAction(selectedCoupons) // 调用回调，传递数据
            }
        }


        if (item.selectItem) {
            cbSelect?.run { setImageResource(R.mipmap.sel_check_red) }
        } else {
            cbSelect?.run { setImageResource(R.mipmap.unsel_check_red) }
        }
        // Both branches set all four colours because views are recycled; unselectable rows share
        // one colour, while selectable rows highlight amount and name.
        if (!item.canSelect) {
            holder.getView<TextView>(R.id.tv_num).setTextColor(Color.parseColor("#ff999999"))
            holder.getView<TextView>(R.id.tv_money_info).setTextColor(Color.parseColor("#ff999999"))
            holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#ff999999"))
            holder.getView<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#ff999999"))
        } else {
            holder.getView<TextView>(R.id.tv_num).setTextColor(Color.parseColor("#fff6503a"))
            holder.getView<TextView>(R.id.tv_money_info).setTextColor(Color.parseColor("#fff6503a"))
            holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#ff333333"))
            holder.getView<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#ff999999"))
        }
    }

    // 收集可用优惠券ID
    fun collectUsableCouponIds() {
        // 没有优惠券规则时不做处理
        if (ruleList.isNotEmpty()) {
            // Cleared only when rules exist, so with an empty ruleList the previous usable set is
            // kept.
            usableCouponIds.clear() // 初始化可用优惠券ID列表

            // 如果已选优惠券不为空，则根据已选优惠券ID获取可用优惠券ID
            if (selectedCouponIds.size > 0) {
                // Example: with rules [1,2,3] and [3,4] and 3 selected, usable is {1,2,3,4};
                // selecting 1 as well leaves only the first rule, so usable becomes {1,2,3} and
                // coupon 4 turns unselectable.
                ruleList?.forEach { item ->
                    if (item.couponIdList!!.containsAll(selectedCouponIds)) {
                        usableCouponIds.addAll(item.couponIdList!!)
                    }
                }
            } else {
                // 如果已选优惠券为空，则获取所有可用优惠券ID列表
                ruleList?.forEach { item ->
                    usableCouponIds.addAll(item.couponIdList!!)
                }
            }
        }
    }

    // 选择或取消选择优惠券的方法
    fun toggleCoupon(dataBean: UsableCouponListV3VO) {
        // 如果优惠券规则不为空，则进行选择或取消选择方法
        if (ruleList.isNotEmpty()) {
            // Does nothing while ruleList is empty, so setRuleList must run before any selection
            // can change.
            if (selectedCouponIds.contains(dataBean.couponId)) {
                // 如果已选优惠券中包含当前的优惠券id，则执行取消选择操作
                selectedCouponIds.remove(dataBean.couponId) // 从已选优惠券中删除当前的优惠券id
                // Rebuilt from scratch after removal; with no IDs left it falls back to the union
                // of all rules.
                usableCouponIds.clear() // 清空可用优惠券列表

                // 如果还有已选优惠券，则重新计算可用优惠券列表
                if (selectedCouponIds.size > 0) {
                    ruleList!!.forEach { item ->
                        if (item.couponIdList!!.containsAll(selectedCouponIds)) {
                            usableCouponIds.addAll(item.couponIdList!!) // 将可用的优惠券添加到可用优惠券列表中
                        }
                    }
                } else {
                    // 如果没有已选优惠券，则可用优惠券列表即为所有优惠券规则中的优惠券列表
                    ruleList!!.forEach { item ->
                        usableCouponIds.addAll(item.couponIdList!!) // 将可用的优惠券添加到可用优惠券列表中
                    }
                }
            } else {
                // 如果已选优惠券中没有当前的优惠券id，则执行选择操作
                selectedCouponIds.add(dataBean.couponId!!) // 将当前的优惠券id添加到已选优惠券中
                usableCouponIds.clear() // 清空可用优惠券列表

                // 重新计算可用优惠券列表
                ruleList!!.forEach { item ->
                    if (item.couponIdList!!.containsAll(selectedCouponIds)) {
                        usableCouponIds.addAll(item.couponIdList!!) // 将可用的优惠券添加到可用优惠券列表中
                    }
                }
            }
        }
    }


    // 设置点击事件
    fun setClickAction(action : (List<UsableCouponListV3VO>) -> Unit ){
        clickAction = action
    }

    // 设置优惠券规则列表
    fun setRuleList(
        list: MutableList<CouponRuleV3VO>
    ) {
        ruleList = list // 将传入的优惠券规则列表赋值给 ruleList
    }


    /**
     * Restores a selection from comma-separated IDs, then refreshes every row's flags the same way
     * the click handler does. Parts are not trimmed, so "1, 2" yields the ID " 2".
     */
    fun selectCouponsFromString(dataString: String) {
        // Splitting an empty string would yield one empty ID, so that case takes the branch that
        // clears the selection instead.
        if(dataString.length>0){
            selectedCouponIds.clear()
            selectedCouponIds.addAll(dataString.split(","))
            // Cleared first so that an empty ruleList, where collectUsableCouponIds returns early,
            // ends with no usable IDs and every row disabled.
            usableCouponIds.clear()
            collectUsableCouponIds() // 获取初始化选中之后，其他可用优惠券列表
            if (usableCouponIds.size > 0) {
                data.forEach { dataBean ->
                    // 在可用优惠券列表中的优惠券设为可选
                    dataBean.canSelect = usableCouponIds.contains(dataBean.couponId)
                    if (selectedCouponIds.contains(dataBean.couponId)) {
                        // 如果已选优惠券包含当前优惠券，selectItem属性设置为true
                        dataBean.selectItem = true
                    } else {
                        // 如果已选优惠券不包含当前优惠券，selectItem属性设置为false
                        dataBean.selectItem = false
                    }
                }
            } else {
                // 如果可用优惠券列表为空，所有优惠券的选中和可选属性设置为false
                data.forEach { dataBean ->
                    dataBean.selectItem = false
                    dataBean.canSelect = false
                }
            }

            notifyDataSetChanged() // 更新RecyclerView

        }else{
            // With the selection cleared, every coupon listed in any rule becomes selectable
            // again.
            selectedCouponIds.clear()
            usableCouponIds.clear()
            collectUsableCouponIds() // 获取初始化选中之后，其他可用优惠券列表
            if (usableCouponIds.size > 0) {
                data.forEach { dataBean ->
                    // 在可用优惠券列表中的优惠券设为可选
                    dataBean.canSelect = usableCouponIds.contains(dataBean.couponId)
                    if (selectedCouponIds.contains(dataBean.couponId)) {
                        // 如果已选优惠券包含当前优惠券，selectItem属性设置为true
                        dataBean.selectItem = true
                    } else {
                        // 如果已选优惠券不包含当前优惠券，selectItem属性设置为false
                        dataBean.selectItem = false
                    }
                }
            } else {
                // 如果可用优惠券列表为空，所有优惠券的选中和可选属性设置为false
                data.forEach { dataBean ->
                    dataBean.selectItem = false
                    dataBean.canSelect = false
                }
            }

            notifyDataSetChanged() // 更新RecyclerView
        }

    }

}
