/*
 * Startup screen that checks the network, picks the API base URL and then routes the user.
 * initView reads the privacy flag once into a field, drops out early for a duplicate launcher
 * start, and calls checkNet. The domain-check callback sets ApiConfig.baseUrl. It then either
 * reveals the privacy-consent panel or, if consent was already given, goes to login when no token
 * is stored. Otherwise checkToken runs on the view model, and its result comes back through the
 * uiState observer in createObserver. The panel's buttons call into AgreementHandler through data
 * binding.
 */
package com.talmefen.app.splash

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.lanretia.app.R
import com.talmefen.app.base.MyApplication
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.DomainCheckType
import com.talmefen.app.common.DomainChecker
import com.talmefen.app.databinding.ActivitySplashBinding
import com.talmefen.app.login.ui.LoginActivity
import com.talmefen.app.main.MainActivity
import com.talmefen.app.splash.viewmodel.SplashViewModel
import com.talmefen.app.utils.AppSettings
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.SpUtils
import com.talmefen.app.webview.SimpleWebActivity
import com.talmefen.app.widget.topbar.TopBar
import com.umeng.analytics.MobclickAgent
import com.milarix.basemvvm.base.uistate.PageState
import navigation.ActivityNavigator
import app.network.ApiConfig
import stack.ActivityStack
import toast.ToastHelper
import kotlin.system.exitProcess

class SplashActivity : MviBaseActivity<SplashViewModel, ActivitySplashBinding>() {
    private val tag = "SplashActivity"
    /**
     * Snapshot of the stored flag taken in initView; later changes to the setting are not seen by
     * this instance.
     */
    private var agreedPrivacy: Boolean = false

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getTitleBar(): TopBar? {
        return null
    }

    override fun isLoadingCancelable(): Boolean {
        return true
    }

    override fun getLayoutId() = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.handler = AgreementHandler()
        agreedPrivacy = AppSettings.isPrivacyAgreed()
        // When the activity is not the task root but was started as MAIN plus LAUNCHER, it
        // finishes at once, so the existing task is shown again rather than a second startup flow.
        if (!isTaskRoot) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        checkNet()
    }

    fun checkNet() {
        // Posted to the root view so the loading dialog is shown after the view is attached; it is
        // hidden as the first step of the check callback.
        mDatabind.splashLayout.post { showLoading("网络线路检测中...") }
        // 检测网络和请求域名
        DomainChecker.checkDomain { domainCheckType, baseUrl ->
            hideLoading()
            when (domainCheckType) {
                DomainCheckType.NET_UN_CONNECTION -> {
                    ToastHelper(
                        MyApplication.application,
                        ResourceUtils.getString(R.string.app_main_net_un_connection)
                    ).show()
                }

                DomainCheckType.NET_UN_REACHABLE -> {
                    ToastHelper(
                        MyApplication.application,
                        ResourceUtils.getString(R.string.app_main_net_un_reachable)
                    ).show()
                }

                DomainCheckType.NET_UN_USABLE_DOMAIN -> {
                    ToastHelper(
                        MyApplication.application,
                        ResourceUtils.getString(R.string.app_main_net_un_usable_domain)
                    ).show()
                }

                DomainCheckType.NET_USABLE_DOMAIN -> {
                    Log.i(tag, "net is good")
                }

                else -> {}
            }
            // Set for every result type, including the failure cases that only show a toast,
            // before routing continues.
            ApiConfig.baseUrl = baseUrl
            // Example: first install, so agreedPrivacy is false and only the consent panel shows;
            // nothing navigates until onNextClick or exitApp.
            if (!isPrivacyAccepted()) {
                // 未同意隐私政策
                mDatabind.agreementContainer.visibility = View.GONE
                mDatabind.privacyContainer.visibility = View.VISIBLE
            } else {
                val token = SpUtils.getString("token")
                // An empty or missing token goes straight to login without asking the server; a
                // stored token is checked through the view model.
                if (TextUtils.isEmpty(token)) {
                    ActivityNavigator.startActivity(this@SplashActivity, LoginActivity::class.java)
                    ActivityStack.finishOthers(SplashActivity::class.java)
                } else {
                    requestHome()
                }
            }
        }
    }

    /**
     * Bound to the layout as its handler, so these methods run from view clicks and reach the
     * outer activity's binding through this@SplashActivity.
     */
    inner class AgreementHandler {
        fun onNextClick() {
            // The guide screen, not this one, saves the consent flag, so until the guide is
            // completed the consent panel shows again on the next launch.
            if (mDatabind.cbAgree.isChecked) {
                ActivityNavigator.startActivity(this@SplashActivity, GuideActivity::class.java)
                ActivityStack.finishOthers(SplashActivity::class.java)
            } else {
                ToastHelper(this@SplashActivity, "请选择同意用户协议和隐私政策").show()
            }
        }

        fun exitApp() {
            // Called before exitProcess so the analytics SDK can save its data before the process
            // ends.
            MobclickAgent.onKillProcess(this@SplashActivity)
            exitProcess(0)
        }

        fun openPrivacyPolicy() {
            val bundle = Bundle()
            bundle.putString(
                "web_url",
                "https://web.example/yinsi.html"
            )
            ActivityNavigator.startActivityWithBundle(this@SplashActivity, bundle, SimpleWebActivity::class.java)
        }

        fun openUserAgreement() {
            val bundle = Bundle()
            bundle.putString(
                "web_url",
                "https://web.example/yonghu.html"
            )
            ActivityNavigator.startActivityWithBundle(this@SplashActivity, bundle, SimpleWebActivity::class.java)
        }
    }

    fun isPrivacyAccepted(): Boolean {
        return agreedPrivacy
    }

    private fun requestHome() {
        viewModel.checkToken()
    }

    override fun createObserver() {
        super.createObserver()

        // The !! throws if the binding has no lifecycle owner, so this must run after the base
        // class has set one.
        viewModel.uiState
            .observe(mDatabind.lifecycleOwner!!, { uiState ->
                when (uiState.pageState) {
                    PageState.SUCCESS -> {
                        ActivityNavigator.startActivity(this, MainActivity::class.java)
                        ActivityStack.finishOthers(SplashActivity::class.java)
                    }

                    // ERROR and EMPTY both count as an invalid token and send the user to login;
                    // loading and any other states are ignored.
                    PageState.ERROR -> {
                        showTokenInvalidAndLogin()
                    }

                    PageState.EMPTY -> {
                        showTokenInvalidAndLogin()
                    }

                    else -> {

                    }
                }
            })
    }

    private fun showTokenInvalidAndLogin() {
        ToastHelper(this, ResourceUtils.getString(R.string.token_invalid_tip)).show()
        ActivityNavigator.startActivity(this, LoginActivity::class.java)
        ActivityStack.finishOthers(SplashActivity::class.java)
    }
}
