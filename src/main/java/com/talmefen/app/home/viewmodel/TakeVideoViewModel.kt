package com.talmefen.app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talmefen.app.base.MyApplication
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.ext.request
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import util.ToastHelper

/**
 * Reports read counts and video upload results through LiveData; every failure path shows a toast
 * with the error message.
 */
class TakeVideoViewModel: BaseViewModel() {
    val uploadState: MutableLiveData<Boolean> = MutableLiveData()

    val readNum: MutableLiveData<String> = MutableLiveData()

    fun loadReadNum(iccid: String) {
        request({
            HttpRequestManger.getApiService()
                .getRealNameReadNum(iccid)
        }, {
            // postValue may be called off the main thread; observers get the value later on the
            // main thread.
            readNum.postValue(it)
        }, {
            ToastHelper(MyApplication.context, it.message.toString()).show()
        })
    }

    fun uploadVideo(iccid: String, file: File) {
        // Whole file is the body; the part is named "video" with the fixed filename "file", not
        // the local file's name.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // 使用给定的请求正文和部分名称创建 MultipartBody.Part。
        val videoFile: MultipartBody.Part =
            MultipartBody.Part.createFormData("video", "file", requestBody)

        request({
            HttpRequestManger.getLongTimeApiService()
                .doRealNameAuthByVideo(iccid, videoFile)
        }, {
            // Upload results reach observers as true or false on one LiveData.
            uploadState.postValue(true)
        }, {
            ToastHelper(MyApplication.context, it.message.toString()).show()
            uploadState.postValue(false)
        })
    }
}
