/*
 * Drives a phone sign-in screen with two paths: an SMS code typed by the user, and one-step login
 * through PhoneNumberAuthHelper. Clicks reach the inner click handler bound into the layout, which
 * checks the agreement box and input and then calls the view model. The view model's LiveData
 * results come back through createObserver, which toggles the loading dialog, shows toasts, or
 * opens MainActivity and closes this screen. The SMS path shares its countdown with the view model
 * through the countdown flag and text fields, and the timer starts only after a code is reported
 * sent.
 */
package com.talmefen.app.login.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import cn.lanretia.app.R
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityLoginBinding
import com.talmefen.app.login.viewmodel.LoginUiState
import com.talmefen.app.login.viewmodel.LoginViewModel
import com.talmefen.app.main.MainActivity
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.webview.WebActivity
import com.talmefen.app.widget.topbar.TopBar
import com.milarix.basemvvm.base.uistate.PageState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import navigation.ActivityNavigator
import toast.ToastHelper
import java.util.regex.Pattern

class LoginActivity : MviBaseActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun getTitleBar(): TopBar? = null

    override fun isLoadingCancelable() = true

    override fun isFullScreen() = true

    val logTag: String = LoginActivity::class.java.simpleName
    /**
     * Created in initView and started only from the codeSent observer; onDestroy cancels and
     * clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by initAuthHelper; every use goes through ?. so calls are skipped while it is null.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    /**
     * Kept as a field so the listener built in initAuthHelper can be passed with !! right after it
     * is assigned.
     */
    private var tokenListener: TokenResultListener? = null

    // One-step login is only offered when an auth SDK key is configured
    private fun updateOneStepLoginVisibility() {
        if (TextUtils.isEmpty("")) {
            mDatabind.oneStepLogin.visibility = View.GONE
        } else {
            initAuthHelper()
            mDatabind.oneStepLogin.visibility = View.VISIBLE
        }
    }

    private fun createCountdownTimer() {
        // A 60-second countdown ticking once per second; it never touches views and only writes
        // the view model's countdown fields.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFinishing) return
                // Shows one second less than remains, padded to two digits: 9500 ms left gives
                // 8500 / 1000 = 8, shown as "08", and 59000 ms gives 58.
                var time = ((millisUntilFinished - 1000) / 1000).toString()
                if (time.length < 2) {
                    time = "0$time"
                }
                viewModel.countdownString.set("${time}秒后")
            }

            override fun onFinish() {
                // Clearing the flag lets the next successful send start the timer again, and the
                // text returns to the full 60-second label.
                viewModel.countdown.set(false)
                viewModel.countdownString.set("60秒后")
            }
        }
    }

    /**
     * Bound to the layout through setClick in initView; its methods run on layout events and read
     * input straight from the binding.
     */
    inner class LoginClickHandler {
        fun onLoginClick() {
            // The agreement must be checked first; the code must be non-blank after trimming, yet
            // it is sent untrimmed along with the phone field's text.
            if (mDatabind.agreementCheckBox.isChecked) {
                if (!TextUtils.isEmpty(mDatabind.codeEditText.text.toString().trim())) {
                    viewModel.loginWithCode(
                        mDatabind.phoneEditText.text.toString(),
                        mDatabind.codeEditText.text.toString()
                    )
                } else ToastHelper(this@LoginActivity, "请输入验证码").show()
            } else ToastUtils.show(getString(R.string.app_main_please_agree_agreement))
        }

        /**
         * Asks the helper for a token with a 6000 ms timeout; the result arrives in the listener
         * built by initAuthHelper, not here.
         */
        fun onOneStepLoginClick() = requestLoginToken(6000)

        fun onSendCodeClick() {
            if (!mDatabind.agreementCheckBox.isChecked) {
                ToastUtils.show(getString(R.string.app_main_please_agree_agreement))
                return
            }
            // Validity is checked on viewModel.phone, while the request itself sends the phone
            // edit text's content.
            if (!isValidPhone(viewModel.phone.get())) {
                ToastHelper(this@LoginActivity, "请输入正确手机号").show()
            } else if (!StringUtils.isEmpty(viewModel.phone.get())) {
                // This dialog is hidden by the codeSent observer once a result arrives.
                showLoading("正在获取验证码")
                viewModel.sendVerificationCode(mDatabind.phoneEditText.text.toString())
            }
        }

        /**
         * Opens WebActivity with the document address under the "url" key.
         */
        fun openUserAgreement() {
            val bundle = Bundle().apply {
                putString("url", "https://docs.example/yonghu.html")
            }
            ActivityNavigator.startActivityWithBundle(this@LoginActivity, bundle, WebActivity::class.java)
        }

        fun openPrivacyPolicy() {
            val bundle = Bundle().apply {
                putString("url", "https://docs.example/yinsi.html")
            }
            ActivityNavigator.startActivityWithBundle(this@LoginActivity, bundle, WebActivity::class.java)
        }

        fun toggleAgreement() {
            mDatabind.agreementCheckBox.isChecked = !mDatabind.agreementCheckBox.isChecked
        }
    }

    private fun requestLoginToken(timeOut: Int) {
        showLoading()
        authHelper?.getLoginToken(this, timeOut)
    }

    /**
     * GlobalScope.launch runs on a background dispatcher, so runOnUiThread moves the quit call
     * back to the main thread.
     */
    private fun quitLoginPageAsync(token: String) {
        GlobalScope.launch {
            runOnUiThread {
                authHelper?.quitLoginPage()
            }
        }
    }

    private fun isValidPhone(phone: String): Boolean {
        // Accepts exactly 11 digits: a 1, then 3 to 9, then nine more. "13812345678" passes;
        // "12812345678" and "1381234567" fail. The anchors make find() match the whole string.
        val pattern = Pattern.compile("^(1[3-9])\\d{9}$")
        val matcher = pattern.matcher(phone)
        return matcher.find()
    }

    private fun initAuthHelper() {
        tokenListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    hideLoading()
                    // Loading is hidden before parsing in every case; only the success code
                    // forwards the token to the view model and closes the auth page, other codes
                    // are just logged, and a parse error is printed and ignored.
                    TokenRet.fromJson(s).let { tokenRet ->
                        when (tokenRet.code) {
                            "600000" -> {
                                viewModel.fetchOnekeyToken(tokenRet.token)
                                quitLoginPageAsync(tokenRet.token)
                            }
                            "600001" -> Log.i(logTag, "in ResultCode.CODE_START_AUTHPAGE_SUCCESS")
                            else -> Log.i(logTag, "tokenRet.code is " + tokenRet.code)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Hides both this screen's dialog and the helper's own loading; the fail tip shows for
            // every code except one, and also when parsing throws.
            override fun onTokenFailed(s: String) {
                hideLoading()
                authHelper?.hideLoginLoading()
                try {
                    TokenRet.fromJson(s).let {
                        if ("700000" != it?.code) {
                            showOneStepLoginFailTip()
                        }
                    }
                } catch (e: Exception) {
                    showOneStepLoginFailTip()
                    e.printStackTrace()
                }
            }
        }
        // Joins the auth library's app_name string and this app's slogan with " . ".
        val sloganText = "${resources.getString(com.mobile.auth.R.string.app_name)} . ${resources.getString(R.string.app_slogan)}"
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener!!)
        authHelper?.reporter?.setLoggerEnable(false)
        authHelper?.setAuthSDKInfo("")
        // Sets up the helper's login page: two agreement links, a white bar with the return button
        // hidden, an 80 by 80 logo and the slogan.
        authHelper?.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setAppPrivacyOne("《隐私协议》", "https://docs.example/yinsi.html")
                .setNavColor(ResourceUtils.getColor(R.color.white))
                .setNavText("")
                .setNavReturnHidden(true)
                .setAppPrivacyTwo("《用户协议》", "https://docs.example/yonghu.html")
                .setAppPrivacyColor(Color.parseColor("#666666"), ResourceUtils.getColor(R.color.app_color))
                .setLogoImgDrawable(ResourceUtils.getDrawable(R.mipmap.icon_logo))
                .setLogoHeight(80)
                .setLogoWidth(80)
                .setSloganText(sloganText)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganTextSizeDp(14)
                .create()
        )
    }

    private fun showOneStepLoginFailTip() {
        ToastHelper(this, ResourceUtils.getString(R.string.app_main_one_step_login_fail_tip))
            .show()
    }

    override fun createObserver() {
        super.createObserver()

        // Code login: LOADING shows the dialog, SUCCESS opens MainActivity and finishes, EMPTY and
        // ERROR hide the dialog and toast; other states are ignored.
        viewModel.loginState.observe(this, Observer<LoginUiState> { uiState ->
            when (uiState.pageState) {
                PageState.LOADING -> {
                    showLoading("登录中...")
                }

                PageState.SUCCESS -> {
                    hideLoading()
                    ActivityNavigator.startActivity(this@LoginActivity, MainActivity::class.java)
                    finish()
                }

                PageState.EMPTY -> {
                    hideLoading()
                    ToastHelper(this@LoginActivity, ResourceUtils.getString(R.string.token_empty_tip)).show()
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastHelper(this@LoginActivity, uiState.pageState.errorInfo.errorMsg).show()
                }

                else -> {}
            }
        })

        // Handled like code login, except EMPTY shows the one-step failure tip instead of the
        // token-empty one.
        viewModel.onekeyState.observe(this, Observer<LoginUiState> { uiState ->
            when (uiState.pageState) {
                PageState.LOADING -> {
                    //加载中
                    showLoading("登录中...")
                }

                PageState.SUCCESS -> {
                    //成功状态
                    hideLoading()
                    ActivityNavigator.startActivity(this@LoginActivity, MainActivity::class.java)
                    finish()
                }

                PageState.EMPTY -> {
                    hideLoading()
                    ToastHelper(this@LoginActivity, ResourceUtils.getString(R.string.app_main_one_step_login_fail_tip)).show()
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastHelper(this@LoginActivity, uiState.pageState.errorInfo.errorMsg).show()
                }

                else -> {}
            }
        })

        // Uses the binding's lifecycleOwner, which the !! requires to be set; a failed send only
        // hides the loading dialog.
        viewModel.codeSent.observe(mDatabind.lifecycleOwner!!, Observer<Boolean> { success ->
            hideLoading()
            if (success) {
                ToastHelper(this@LoginActivity, "发送成功").show()
                // Starts only when no countdown is running, so a second success during a countdown
                // does not restart it.
                if (viewModel.countdown.get().not()) {
                    viewModel.countdown.set(true)
                    countDownTimer?.start()
                }
            }
        })
    }

    /**
     * Binds the handler and view model before deciding the one-step button's visibility, which may
     * build the auth helper, and before creating the timer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClick(LoginClickHandler())
        mDatabind.setViewModel(viewModel)
        updateOneStepLoginVisibility()
        createCountdownTimer()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel so no tick reaches the view model after destruction, and end the countdown the
        // view model keeps, so a recreated screen can send and count down again.
        countDownTimer?.let {
            it.cancel()
            it.onFinish()
            countDownTimer = null
        }
        // Removes the helper's registered UI configs and clears its pre-fetched data.
        authHelper?.run {
            removeAuthRegisterViewConfig()
            removeAuthRegisterXmlConfig()
            clearPreInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops any loading dialog whenever the screen leaves the foreground, for example while
        // WebActivity covers it.
        hideLoading()
    }
}
