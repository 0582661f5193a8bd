/*
 * Settings screen for logout, account cancellation, the version check, and opening the agreement,
 * privacy and about pages. Clicks from the layout go through SettingClickHandler, which either
 * shows a dialog or asks SettingViewModel to act, and results come back through three LiveData
 * observers. A SUCCESS page state ends the session via clearSession, and each received version
 * runs checkVersion. The dialog selection listeners are attached in initView, so that setup must
 * happen before any dialog is shown.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.network.upgrade.VersionUpgrade
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivitySettingBinding
import com.talmefen.app.login.ui.LoginActivity
import com.talmefen.app.main.MainActivity
import com.talmefen.app.personal.bean.VersionBean
import com.talmefen.app.personal.dialog.CancellationDialog
import com.talmefen.app.personal.dialog.TitleDialog
import com.talmefen.app.personal.viewmodel.SettingViewModel
import com.talmefen.app.utils.AppVersionUtils
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.SpUtils
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.webview.WebActivity
import com.milarix.basemvvm.base.uistate.PageState
import navigation.ActivityNavigator
import stack.ActivityStack
import toast.ToastHelper
import com.talmefen.app.widget.topbar.TopBar

/**
 * @description 设置
 */
class SettingActivity : MviBaseActivity<SettingViewModel, ActivitySettingBinding>() {

    /**
     * The three dialogs are lazy; initView attaches their listeners, which creates all three at
     * that point.
     */
    private val logoutDialog by lazy {
        TitleDialog(this, "是否退出登录", "确认退出", "取消")
    }
    private val cancellationDialog by lazy {
        TitleDialog(this, "请确认是否注销账户", "取消", "确认注销")
    }
    private val confirmCancellationDialog by lazy {
        CancellationDialog(this)
    }

    override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    override fun createObserver() {
        super.createObserver()
        // A finished account cancellation clears the stored user data and the saved iccid here,
        // but it does not leave the screen.
        viewModel.cancelResult.observe(this) {
            AppData.instance.clear()
            SpUtils.putString("iccid", "")
        }
        viewModel.versionInfo.observe(this) {
            //升级版本
            checkVersion(it)
        }
        // Every SUCCESS state runs clearSession, whichever request produced it; states other than
        // the three handled ones only hide the loader.
        viewModel.pageState.observe(this) {
            when (it) {
                PageState.SUCCESS -> {
                    hideLoading()
                    clearSession()
                }
                PageState.ERROR -> {
                    hideLoading()
                    ToastUtils.show(it.errorInfo.errorMsg)
                }
                PageState.LOADING -> {
                    showLoading("正在退出登录...")
                }
                else -> hideLoading()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.setClick(SettingClickHandler())

        mDatabind.tvVersion.text = AppData.instance.getVersion()

        // Keys from the dialog: cancel only dismisses it, and sure starts logout, whose outcome
        // arrives through the pageState observer.
        logoutDialog.setOnSelectListener {
            if (it == "cancel") {
                logoutDialog.dismiss()
            }
            //注销登录
            if (it == "sure") {
                viewModel.logout()
            }
        }

        // First step of cancellation: any choice closes this dialog and opens the second
        // confirmation.
        confirmCancellationDialog.setOnSelectListener {
            //第一步
            confirmCancellationDialog.dismiss()
            cancellationDialog.show()
        }

        // Here the cancel key runs cancelAccount and the sure key only dismisses, the reverse of
        // logoutDialog; the label arguments are also passed in swapped order.
        cancellationDialog.setOnSelectListener {
            if (it == "cancel") {
                viewModel.cancelAccount()
                cancellationDialog.dismiss()
            }
            if (it == "sure") {
                cancellationDialog.dismiss()
            }
        }
    }

    private fun clearSession() {
        // Runs before the user data is cleared; LoginActivity is then started before the settings
        // and main screens are finished.
        viewModel.reportDeviceToken()
        //清空用户信息
        AppData.instance.clear()
        //清空保存的iccid
        SpUtils.putString("iccid", "")
        ActivityNavigator.startActivity<LoginActivity>(this, LoginActivity::class.java)
        ActivityStack.finishActivity(SettingActivity::class.java)
        ActivityStack.finishActivity(MainActivity::class.java)
    }

    /**
     * 升级弹窗
     */
    private fun checkVersion(bean: VersionBean) {
        //弹窗
        if (bean.versionCode!!.toDouble() > AppVersionUtils.getVersionCode(this)) {
            // Reached only when the server versionCode, parsed as a double, is greater than the
            // installed one, e.g. 12 against 11. An equal code gets the latest-version toast, and
            // a non-numeric code throws NumberFormatException.
            val upgrade = VersionUpgrade(this)

            // The download file name is the short English app name followed by .apk.
            val fileName = "${ResourceUtils.getString(R.string.app_name_en_simple)}.apk"
            upgrade.setUpgradeInfo(
                bean.forceUpdateFlag,
                "新版本更新通知",
                bean.updateContent,
                bean.updateUrl,
                fileName
            )
            upgrade.show()
        } else {
            ToastHelper(this, "已经为最新版本").show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    inner class SettingClickHandler {
        /**
         * 用户协议
         */
        fun openUserAgreement() {
            val bundle = Bundle()
            // The page address is passed to WebActivity under the url key of the bundle.
            bundle.putString("url", "https://app.example/yonghu.html")
            ActivityNavigator.startActivityWithBundle(this@SettingActivity, bundle, WebActivity::class.java)
        }

        /**
         * 注销账号
         */
        fun showCancellationDialog() {
            confirmCancellationDialog.show()
        }

        fun openAbout() {
            ActivityNavigator.startActivity<AboutActivity>(this@SettingActivity, AboutActivity::class.java)
        }

        /**
         * 注销登录
         */
        fun showLogoutDialog() {
            logoutDialog.show()
        }

        /**
         * 隐私协议
         */
        fun openPrivacy() {
            val bundle = Bundle()
            bundle.putString("url", "https://app.example/yinsi.html")
            ActivityNavigator.startActivityWithBundle(this@SettingActivity, bundle, WebActivity::class.java)
        }

        fun checkNewVersion() {
            // The result comes back through the versionInfo observer, which calls checkVersion, so
            // each tap ends in either the upgrade dialog or the latest-version toast.
            viewModel.loadVersion()
        }
    }

}
