/*
 * Fills each row of item_recharge_list from one BalanceRecordNewBean, with the Activity and the
 * layout handed to EndViewBaseAdapter.
 */
package com.talmefen.app.personal.adapter

import android.app.Activity
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.list.EndViewBaseAdapter
import com.talmefen.app.personal.bean.BalanceRecordNewBean

/** One balance change: its type, time and amount. */
class RechargeListAdapter(activity: Activity) : EndViewBaseAdapter<BalanceRecordNewBean, BaseViewHolder>(
    layoutResId = R.layout.item_recharge_list,
    activity = activity) {

    override fun convert(holder: BaseViewHolder, item: BalanceRecordNewBean) {
        // The nullable values go to tv_name, tv_time and tv_money as they are, with no formatting
        // or fallback text.
        holder.setText(R.id.tv_name, item.type)
            .setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv_money, item.amount)
    }
}
