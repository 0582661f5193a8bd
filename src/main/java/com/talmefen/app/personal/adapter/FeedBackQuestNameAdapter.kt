/*
 * Binds a list of plain strings, one per row, writing each into tv_name of
 * item_feedback_quest_name.
 */
package com.talmefen.app.personal.adapter

import cn.lanretia.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The question's function and type tags. */
class FeedBackQuestNameAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_quest_name) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
