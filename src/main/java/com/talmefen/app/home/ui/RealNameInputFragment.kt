/*
 * Collects name, ID number, phone and SMS code for the first verification step, prefilling phone
 * and card number from AppData. Sending a code requires a phone that matches the pattern, and
 * starts a 60-second timer that updates the view model's countdown flag and label. The timer is
 * cancelled in onDestroy. Submitting passes the fields together with the AppData iccid to the view
 * model, and loading is dismissed when the returned job completes.
 */
package com.talmefen.app.home.ui

import android.os.Bundle
import android.os.CountDownTimer
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.BaseFragment
import com.talmefen.app.databinding.FragmentRealNameInputBinding
import com.talmefen.app.home.viewmodel.RealNameInputViewModel
import com.talmefen.app.utils.StringUtils
import java.util.regex.Pattern

class RealNameInputFragment :
    BaseFragment<RealNameInputViewModel, FragmentRealNameInputBinding>() {

    var countDownTimer: CountDownTimer? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_real_name_input
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClick(ClickProxy())
        mDatabind.setViewModel(viewModel)
        createCountDownTimer()
        mDatabind.phoneInput.setText(AppData.instance.mobile)
        mDatabind.numberText.setText(AppData.instance.showCardNum)
    }

    private fun createCountDownTimer() {
        // Runs for 60000 ms and ticks every 1000 ms; it is only built here, and onSendCodeClick
        // starts it.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!mActivity.isFinishing) {
                    // Shows one second less than remaining: with 9500 ms left, (9500 - 1000) /
                    // 1000 = 8, which is padded to "08".
                    val seconds = ((millisUntilFinished - 1000) / 1000).toString()
                    val formatTime = if (seconds.length < 2) "0$seconds" else seconds
                    viewModel.countdownString.set("${formatTime}秒后")
                }
            }

            override fun onFinish() {
                viewModel.countdown.set(false)
                // Restores the label to its starting text once the countdown flag is cleared.
                viewModel.countdownString.set("60秒后")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.let {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    companion object {
        fun newInstance(): RealNameInputFragment {
            return RealNameInputFragment()
        }
    }

    fun isValidPhone(phone: String): Boolean {
        // Anchored at both ends, so find() accepts only 11 digits starting with 1 and then 3 to 9:
        // "13812345678" passes and "12812345678" fails.
        val regex = "^(1[3-9])\\d{9}$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(phone)
        return matcher.find()
    }

    inner class ClickProxy {
        fun onSendCodeClick() {
            if (isValidPhone(mDatabind.phoneInput.text.toString())) {
                // The flag keeps the timer from being restarted while it runs, yet sendCode below
                // is still called on every valid click.
                if (!viewModel.countdown.get()) {
                    viewModel.countdown.set(true)
                    countDownTimer?.start()
                }
                viewModel.sendCode(mDatabind.phoneInput.text.toString())
            }
        }

        fun onSubmitClick() {
            if (StringUtils.isClickValid()) {
                showLoading()
                // The completion handler runs dismissLoading whether the job succeeds, fails or is
                // cancelled.
                viewModel.submit(
                    AppData.instance.iccid,
                    mDatabind.nameInput.text.toString(),
                    mDatabind.idCardInput.text.toString(),
                    mDatabind.phoneInput.text.toString(),
                    mDatabind.codeInput.text.toString()
                ).invokeOnCompletion { dismissLoading() }
            }
        }
    }
}
