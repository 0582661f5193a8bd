/*
 * Submits a question or complaint and reports progress through commitLiveData: LOADING at once,
 * then SUCCESS with a true flag, or ERROR carrying the server's code and message.
 */
package com.talmefen.app.personal.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmefen.app.personal.source.ComplaintsAndFeedbackRepository
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import result.ApiResult
import errorinfo.ErrorInfo
import kotlinx.coroutines.launch

class ComplaintsAndFeedbackViewModel : ViewModel() {
    private val repository = ComplaintsAndFeedbackRepository()
    /**
     * Only this class writes states; observers get the read-only view below.
     */
    private val mutableCommit = MutableUnStickyLiveData<CommitUiState>()
    val commitLiveData: UnStickyLiveData<CommitUiState> = mutableCommit

    fun commit(iccid: String, content: String, questionFun: String, questionType: String, userName: String) {
        mutableCommit.value = CommitUiState(PageState.LOADING)
        viewModelScope.launch {
            // All five arguments go to addQuestion unchanged; questionType stays a String here.
            mutableCommit.value = when (val result = repository.addQuestion(iccid, content, questionFun, questionType, userName)) {
                is ApiResult.Success -> CommitUiState(PageState.SUCCESS, true)
                is ApiResult.Error -> CommitUiState(PageState.ERROR.apply {
                    // The error info is set on PageState.ERROR itself before it is wrapped; a null
                    // message becomes empty.
                    setErrorInfo(ErrorInfo(result.code, result.exception.message.orEmpty()))
                })
            }
        }
    }
}
