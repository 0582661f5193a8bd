/*
 * uploadIdCard publishes LOADING, wraps the file as a multipart part and sends it with iccid and
 * activityId through longTimeApiService inside the base request helper. The answer becomes SUCCESS
 * with the data, EMPTY for a null answer, or ERROR.
 */
package com.talmefen.app.personal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.ext.request
import com.talmefen.app.data.repository.request.HttpRequestManger
import errorinfo.ErrorInfo
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** Uploads the ID card photo of a promotion's identity check and publishes what the server read. */
class IdInfoViewModel : BaseViewModel() {
    private val uiState = MutableLiveData<IdInfoUiState>()

    fun getUiState(): LiveData<IdInfoUiState> = uiState

    fun uploadIdCard(iccid: String, activityId: String, file: File) {
        uiState.value = IdInfoUiState(PageState.LOADING)
        // The part uses the form field "file", is named after the file and has a
        // multipart/form-data media type.
        val part = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        request({ HttpRequestManger.longTimeApiService.checkActivityUser(iccid, activityId, part) }, {
            uiState.value = IdInfoUiState(if (it == null) PageState.EMPTY else PageState.SUCCESS, it)
        }, {
            // The error info goes on PageState.ERROR itself; the published state carries no data.
            PageState.ERROR.setErrorInfo(ErrorInfo(it.errCode, it.errorMsg))
            uiState.value = IdInfoUiState(PageState.ERROR)
        })
    }
}
