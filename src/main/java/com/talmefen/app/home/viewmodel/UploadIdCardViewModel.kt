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
 * Front and back sides have separate state LiveData, so one side's result never overwrites the
 * other's.
 */
class UploadIdCardViewModel:BaseViewModel() {
    val frontPhotoState: MutableLiveData<Boolean> = MutableLiveData()
    val backPhotoState: MutableLiveData<Boolean> = MutableLiveData()

    fun uploadBackPhoto(iccid: String,file: File) {
        val requestBody: RequestBody =  RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // 使用给定的请求正文和部分名称创建 MultipartBody.Part。
        val photo: MultipartBody.Part = MultipartBody.Part.createFormData("backPhoto", file.name, requestBody)
        request({
            HttpRequestManger.getApiService()
                .uploadRealNameBackPhoto(iccid,photo)
        }, {
            backPhotoState.postValue(true)
        }, {
            // Posts false before the toast; the toast uses errorMsg here, not message.
            backPhotoState.postValue(false)
            ToastHelper(MyApplication.application, it.errorMsg.toString()).show()
        })
    }

    fun uploadFrontPhoto(iccid: String,file: File) {
        val requestBody: RequestBody =  RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // 使用给定的请求正文和部分名称创建 MultipartBody.Part。
        val photo: MultipartBody.Part = MultipartBody.Part.createFormData("frontPhoto", file.name, requestBody)
        request({
            HttpRequestManger.getApiService()
                .uploadRealNameFrontPhoto(iccid,photo)
        }, {
            frontPhotoState.postValue(true)
        }, {
            frontPhotoState.postValue(false)
            ToastHelper(MyApplication.application, it.errorMsg.toString()).show()
        })
    }
}
