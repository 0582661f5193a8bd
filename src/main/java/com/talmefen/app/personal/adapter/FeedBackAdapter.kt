package com.talmefen.app.personal.adapter

import cn.lanretia.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.personal.bean.QuestionBean

/** A feedback row: the question, the reply (none yet: pending) and when it was sent. */
class FeedBackAdapter : BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.item_feedback) {
    override fun convert(holder: BaseViewHolder, item: QuestionBean) {
        holder.setText(R.id.tv_title, item.questionContent)
            .setText(R.id.tv_status, if (item.dealResult.isNullOrEmpty()) "待处理" else "已处理")
            .setText(R.id.tv_content, item.dealResult)
            .setText(R.id.tv_time, item.createTime)
    }
}
