/*
 * Supplies the question list for the shared list view model base, querying complaints and feedback
 * for the card whose iccid is current in AppData.instance.
 */
package com.talmefen.app.personal.viewmodel

import com.talmefen.app.base.list.SimpleBaseListViewModel
import result.ApiResult
import com.talmefen.app.base.network.AppData
import com.talmefen.app.personal.bean.QuestionBean
import com.talmefen.app.personal.source.ComplaintsAndFeedbackRepository

 class ComplaintsAndFeedbackListViewModel : SimpleBaseListViewModel<QuestionBean>(){

    private val complaintsRepository = ComplaintsAndFeedbackRepository()

    override suspend fun fetchList(): ApiResult<List<QuestionBean>?> {
       return complaintsRepository.queryQuestionList(AppData.instance.iccid)
    }
}
