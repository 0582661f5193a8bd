/*
 * Collects one complaint or feedback entry and submits it. Each radio group maps its checked
 * button to a code string, stored in questionType or questionFun. FeedbackSubmitter is set as the
 * layout's presenter, and its submit sends those codes to the view model's commit along with the
 * typed content, the phone input and the iccid from AppData. The observer on commitLiveData drives
 * the loading view. On success with a true result, it opens ComplaintsSuccessActivity and closes
 * this form. The title bar action opens the list of earlier submissions.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityComplaintsFeedbackBinding
import com.talmefen.app.personal.viewmodel.ComplaintsAndFeedbackViewModel
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.ToastUtils
import com.milarix.basemvvm.base.uistate.PageState
import com.talmefen.app.widget.topbar.TopBar
import titlebar.TopBarAction
import navigation.ActivityNavigator

//投诉建议提交界面
class ComplaintsAndFeedbackActivity :
    MviBaseActivity<ComplaintsAndFeedbackViewModel, ActivityComplaintsFeedbackBinding>() {

    private val logTag = "ComplaintsAndFeedback"

    /**
     * Stays "" until a button in questionTypeGroup is checked, and submit sends it unchanged, so
     * an untouched group submits "".
     */
    var questionType: String = ""
    var questionFun: String = ""

    /**
     * Reads the inputs at the moment submit runs, so text edited after any earlier submit is
     * picked up.
     */
    inner class FeedbackSubmitter {
        fun submit() {
            viewModel.commit(
                AppData.instance.iccid,
                mDatabind.contentInput.text.toString(),
                questionFun,
                questionType,
                mDatabind.phoneInput.text.toString()
            )
        }
    }

    override fun getTitleBar(): TopBar = mDatabind.topBar

    private fun onListButtonClick(v: View) {
        ActivityNavigator.startActivity(this, ComplaintsAndFeedbackListActivity::class.java)
    }

    override fun getTitleBarConfig(): TopBarAction {
        return TopBarAction(ResourceUtils.getString(R.string.question_list), ::onListButtonClick)
    }

    override fun getLayoutId() = R.layout.activity_complaints_feedback

    override fun createObserver() {
        super.createObserver()
        // The `!!` throws if the binding has no lifecycle owner when the observer is registered.
        viewModel.commitLiveData.observe(mDatabind.lifecycleOwner!!) {
            when (it.pageState) {
                PageState.SUCCESS -> {
                    mDatabind.stateView.stopLoading(true)
                    // A success whose result is false only stops the loading view, so the user
                    // stays on the form.
                    if (it.result) {
                        ActivityNavigator.startActivity(this, ComplaintsSuccessActivity::class.java)
                        // Finishing here means pressing back on the success screen does not return
                        // to the filled-in form.
                        finish()
                    }
                }

                PageState.ERROR -> {
                    mDatabind.stateView.stopLoading(true)
                    ToastUtils.showError(mDatabind.stateView, it.pageState)
                }

                PageState.LOADING -> {
                    mDatabind.stateView.startLoading()
                }

                else -> {
                    // Any other page state is only logged, and the loading view is left as it was.
                    Log.e(logTag, "error state")
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.presenter = FeedbackSubmitter()
        mDatabind.userInfoView.text = AppData.instance.mobile

        mDatabind.questionTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            questionType = when (checkedId) {
                R.id.questiontype_1 -> "2"
                R.id.questiontype_2 -> "3"
                R.id.questiontype_3 -> "4"
                R.id.questiontype_4 -> "5"
                R.id.questiontype_5 -> "6"
                R.id.questiontype_6 -> "7"
                R.id.questiontype_7 -> "8"
                R.id.questiontype_8 -> "9"
                R.id.questiontype_9 -> "1"
                else -> questionType
            }
        }

        mDatabind.questionFunGroup.setOnCheckedChangeListener { _, checkedId ->
            questionFun = when (checkedId) {
                R.id.questionfun_1 -> "2"
                R.id.questionfun_2 -> "3"
                R.id.questionfun_3 -> "4"
                R.id.questionfun_4 -> "5"
                R.id.questionfun_5 -> "6"
                R.id.questionfun_6 -> "7"
                R.id.questionfun_7 -> "8"
                R.id.questionfun_8 -> "1"
                else -> questionFun
            }
        }

    }
}
