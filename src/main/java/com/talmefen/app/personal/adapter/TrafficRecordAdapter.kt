/*
 * Binds each order record to a list row: the pay status chooses which of two status areas is
 * visible, then the name, dates and amount are filled in with fixed label prefixes, and taps on
 * the cancel and payment views reach the owner as child clicks.
 */
package com.talmefen.app.personal.adapter

import cn.lanretia.app.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.personal.bean.OrderListModel

class TrafficRecordAdapter :
    BaseQuickAdapter<OrderListModel, BaseViewHolder>(R.layout.item_traffic_record_list) {

    init {
        addChildClickViewIds(R.id.record_cancel)
        addChildClickViewIds(R.id.record_payment)
    }

    override fun convert(holder: BaseViewHolder, item: OrderListModel) {

        // Only the exact string "1" shows not_pay_group; any other value, null included, shows
        // record_state instead.
        if (item.payStatus == "1") {
            holder.setGone(R.id.not_pay_group, false)
            holder.setGone(R.id.record_state, true)
            holder.setText(R.id.not_pay_record_state, item.payStatusShow)
        } else {
            holder.setGone(R.id.not_pay_group, true)
            holder.setGone(R.id.record_state, false)
            holder.setText(R.id.record_state, item.payStatusShow)
        }

        holder.setText(R.id.record_name, item.packageId)
        holder.setText(R.id.create_date, "创建时间：${item.createTime}")
        // A null payTime leaves the label with nothing after it.
        holder.setText(R.id.pay_date, "支付时间：${item.payTime?:""}")
        holder.setText(R.id.record_start_date, "账期开始：${item.startTime}")
        holder.setText(R.id.record_end_date, "账期结束：${item.endTime}")
        holder.setText(R.id.record_money, "${item.realAmountShow}元")

    }
}
