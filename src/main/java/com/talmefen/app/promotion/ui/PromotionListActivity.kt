/*
 * Lists promotions with the shared simple list screen, supplying only a page title and an
 * ActivityListAdapter; fetching and showing the data are left to DefaultSimpleBaseListActivity and
 * PromotionListViewModel.
 */
package com.talmefen.app.promotion.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.list.DefaultSimpleBaseListActivity
import com.talmefen.app.promotion.adapter.ActivityListAdapter
import com.talmefen.app.promotion.bean.PromotionListBean
import com.talmefen.app.promotion.viewmodel.PromotionListViewModel

//我参加的活动
class PromotionListActivity :
    DefaultSimpleBaseListActivity<PromotionListViewModel, PromotionListBean, BaseViewHolder>() {

    override fun getPageTitle() = "我的活动"

    override fun createAdapter(): BaseQuickAdapter<PromotionListBean, BaseViewHolder> = ActivityListAdapter()
}
