/*
 * Sends feedback requests for a card through the shared API service: checking whether a question
 * may be added, submitting one, and listing earlier ones. Each call is wrapped by safeApiCall into
 * an ApiResult. Only addQuestion builds a request body itself; the other two pass the ICCID
 * straight through.
 */
package com.talmefen.app.personal.source

import android.text.TextUtils
import com.google.gson.JsonObject
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.personal.bean.QuestionBean
import com.milarix.basemvvm.base.repository.BaseRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import result.ApiResult

class ComplaintsAndFeedbackRepository :BaseRepository(){
    suspend fun checkAddQuestion(iccid: String): ApiResult<Any> =
        safeApiCall {
            HttpRequestManger.apiService.checkWechatAddQuestion(iccid)
        }

    /**
     * 提交问题和建议表单，空字段不提交
     * @param iccid 关联的卡号
     * @param questionContent 问题内容
     * @param questionFun 问题功能
     * @param questionType 问题类型
     * @param userName 用户名
     * @return 提交成功则返回成功信息，失败则返回错误信息
     */
    suspend fun addQuestion(
        iccid: String,
        questionContent: String,
        questionFun: String,
        questionType: String,
        userName: String
    ): ApiResult<Any> {
        val jsonObject = JsonObject()
        // isEmpty is true for null or "", so a blank field leaves its key out of the JSON; e.g. an
        // empty userName gives a body with no userName key.
        if (!TextUtils.isEmpty(iccid)) {
            jsonObject.addProperty("iccid", iccid)
        }
        if (!TextUtils.isEmpty(questionContent)) {
            jsonObject.addProperty("questionContent", questionContent)
        }
        if (!TextUtils.isEmpty(questionFun)) {
            jsonObject.addProperty("questionFun", questionFun)
        }
        if (!TextUtils.isEmpty(questionType)) {
            jsonObject.addProperty("questionType", questionType)
        }
        if (!TextUtils.isEmpty(userName)) {
            jsonObject.addProperty("userName", userName)
        }
        // The object is serialised once, after all optional keys are added, and sent as an
        // application/json body.
        val requestFile = RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
        return safeApiCall {
            HttpRequestManger.apiService.addWechatQuestion(requestFile)
        }
    }
    suspend fun queryQuestionList(iccid: String): ApiResult<MutableList<QuestionBean>?> =
        safeApiCall {
            HttpRequestManger.apiService.getWechatQuestions(iccid)
        }
}
