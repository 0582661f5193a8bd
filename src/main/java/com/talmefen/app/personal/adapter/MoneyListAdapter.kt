package com.talmefen.app.personal.adapter

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.personal.bean.MoneyListBean

/** Recharge amounts (with the gift, if any); the checked row is the one to pay. */
class MoneyListAdapter : BaseQuickAdapter<MoneyListBean, BaseViewHolder>(android.R.layout.simple_list_item_single_choice) {
    var selected = 0

    init {
        setOnItemClickListener { _, _, position ->
            selected = position
            notifyDataSetChanged()
        }
    }

    /** The chosen amount in yuan, null when there is none. */
    fun selectedMoney() = data.getOrNull(selected)?.rechargeAmount?.toDoubleOrNull()?.toInt()

    override fun convert(holder: BaseViewHolder, item: MoneyListBean) {
        val gift = item.giveAmount?.takeIf { (it.toDoubleOrNull() ?: 0.0) > 0 }
        (holder.itemView as CheckedTextView).apply {
            text = "${item.rechargeAmount}元" + (gift?.let { " 送${it}元" } ?: "")
            isChecked = getItemPosition(item) == selected
        }
    }
}
