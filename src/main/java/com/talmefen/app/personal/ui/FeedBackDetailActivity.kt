/*
 * Displays one feedback record passed in the intent under "QuestionBean". It shows the record's
 * content and handling result as text. It also shows tags for the function and type names in a
 * three-column staggered grid.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.EmptyViewModel
import com.talmefen.app.databinding.ActivityFeedbackDetailBinding
import com.talmefen.app.personal.adapter.FeedBackQuestNameAdapter
import com.talmefen.app.personal.bean.QuestionBean
import com.talmefen.app.widget.topbar.TopBar

//意见反馈详情页
class FeedBackDetailActivity : MviBaseActivity<EmptyViewModel, ActivityFeedbackDetailBinding>() {
    override fun getTitleBar(): TopBar = mDatabind.topBar

    /**
     * Stays null until initView reads it from the intent.
     */
    private var question: QuestionBean? = null

    private val questNameAdapter: FeedBackQuestNameAdapter by lazy { FeedBackQuestNameAdapter() }
    private val questionTags = mutableListOf<String>()
    override fun getLayoutId() = R.layout.activity_feedback_detail

    /**
     * Uses the numeric codes sent by the submission form, 1 to 9; any other value gives "".
     */
    fun getQuestionTypeName(type:Int):String = when(type){
        1->"其他"
        2->"客服态度差"
        3->"客服回复慢"
        4->"无人接听"
        5->"网络慢"
        6->"网速不稳定"
        7->"实名认证失败"
        8->"无网络信号"
        9->"更换卡槽断网"
        else -> ""
    }

    /**
     * Returns "" for any unrecognised code, so the result is never actually null.
     */
    fun getQuestionFunName(questionFun:String):String?{
        return when(questionFun){
            "1"->"其他"
            "2"->"充值未到账"
            "3"->"版本问题"
            "4"->"我的消息"
            "5"->"快递查询"
            "6"->"智能检测"
            "7"->"推广分享"
            "8"->"卡顿"
            else -> {""}
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The cast throws if the intent carries no "QuestionBean" extra, so callers must always
        // supply one.
        question = intent.getSerializableExtra("QuestionBean") as QuestionBean
        val statusRecyclerView = mDatabind.recyclerView
        statusRecyclerView.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        statusRecyclerView.adapter = questNameAdapter
        mDatabind.questionContent.text = question?.questionContent
        mDatabind.dealResult.text = question?.dealResult

        // The function tag goes first. A null questionFun adds nothing, but an unknown code adds
        // an empty-string tag because getQuestionFunName returns "" rather than null.
        question?.questionFun?.let { getQuestionFunName(it) }?.let { questionTags.add(it) }
        // The type tag is always added, and is "" for codes outside 1–9.
        question?.let { questionTags.add(getQuestionTypeName(it.questionType)) }
        // Called after both tags are added, so the adapter receives the complete tag list in one
        // call.
        questNameAdapter.setList(questionTags)
    }
}
