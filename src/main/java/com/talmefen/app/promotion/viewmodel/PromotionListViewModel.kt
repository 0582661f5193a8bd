/*
 * Supplies promotion entries for the current card to the generic list view model by asking the
 * repository on each fetch.
 */
package com.talmefen.app.promotion.viewmodel

import result.ApiResult
import com.talmefen.app.base.list.SimpleBaseListViewModel
import com.talmefen.app.base.network.AppData
import com.talmefen.app.personal.source.PromotionListRepository
import com.talmefen.app.promotion.bean.PromotionListBean

class PromotionListViewModel : SimpleBaseListViewModel<PromotionListBean>() {
    private val repository = PromotionListRepository()

    override suspend fun fetchList(): ApiResult<List<PromotionListBean>> {
        // The iccid is read from AppData at every fetch, so a card change takes effect on the next
        // load.
        return repository.getList(AppData.instance.iccid)
    }
}
