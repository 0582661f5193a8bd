/*
 * Shows the submitted complaints as a list, giving the base list activity a page title and an
 * adapter. Tapping a row passes that row's QuestionBean to FeedBackDetailActivity.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import cn.lanretia.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.list.DefaultSimpleBaseListActivity
import com.talmefen.app.personal.adapter.FeedBackAdapter
import com.talmefen.app.personal.bean.QuestionBean
import com.talmefen.app.personal.viewmodel.ComplaintsAndFeedbackListViewModel
import com.talmefen.app.utils.ResourceUtils
import navigation.ActivityNavigator

//投诉建议列表界面
class ComplaintsAndFeedbackListActivity :
    DefaultSimpleBaseListActivity<ComplaintsAndFeedbackListViewModel, QuestionBean, BaseViewHolder>() {

    override fun getPageTitle(): String {
        return ResourceUtils.getString(R.string.question_list)
    }

    override fun createAdapter(): BaseQuickAdapter<QuestionBean, BaseViewHolder> {
        return FeedBackAdapter().also {
            it.setOnItemClickListener { adapterView, view, position ->
                val bundle = Bundle()
                // The adapter is typed to QuestionBean, so the item at the tapped position casts
                // to it.
                val data = adapterView.data[position] as QuestionBean
                // The key "QuestionBean" must match the one FeedBackDetailActivity reads with
                // getSerializableExtra.
                bundle.putSerializable("QuestionBean", data)
                ActivityNavigator.startActivityWithBundle(this, bundle,FeedBackDetailActivity::class.java)
            }
        }
    }
}
