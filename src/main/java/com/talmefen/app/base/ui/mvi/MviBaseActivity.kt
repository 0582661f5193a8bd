/*
 * Base MVI activity that sets up the status bar by device UI mode, wires an optional title bar,
 * and offers a lazily created loading dialog. initView calls initTitleBar, which takes the bar,
 * its config and its menu items from overridable hooks and sends the back button to
 * finishActivity. showLoading and hideLoading act only when the visibility would change, and only
 * while the activity is neither finishing nor destroyed.
 */
package com.talmefen.app.base.ui.mvi

import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import cn.lanretia.app.R
import com.talmefen.app.common.DeviceConfig
import com.talmefen.app.common.UiMode
import com.talmefen.app.loading.LoadingDialog
import com.milarix.basemvvm.base.mvi.activity.MviBaseVmDbActivity
import statusbar.StatusBarUtil
import com.talmefen.app.widget.topbar.TopBar
import titlebar.MenuItem
import titlebar.TopBarAction

/**
 * description ：MviActivity基类
 */
abstract class MviBaseActivity<VM : androidx.lifecycle.ViewModel, DB : ViewDataBinding> : MviBaseVmDbActivity<VM, DB>() {

    /** 一些打印日志使用 */
    private val logTag: String = MviBaseActivity::class.java.simpleName

    /** Loading Dialog*/
    private val loadingDialogLazy = lazy {
        LoadingDialog(this).setDialogCancelable(isLoadingCancelable())
    }

    fun getLoadingDialog(): LoadingDialog {
        return loadingDialogLazy.value
    }

    /** 是否可以被取消掉*/
    open fun isLoadingCancelable(): Boolean = false

    /** 是否全面屏*/
    open fun isFullScreen(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
    }

    override fun initData() {}

    override fun initStatusBar() {
        when {
            // Branches are tried in order, so full screen wins over the mode. With UiMode.ONE and
            // isFullScreen true, the transparent path is taken instead of the app color.
            DeviceConfig.uiMode == UiMode.TWO || isFullScreen() -> {
                StatusBarUtil.setStatusBarTransparent(this)
                StatusBarUtil.setStatusBarDarkTheme(this)
            }
            DeviceConfig.uiMode == UiMode.ONE -> {
                StatusBarUtil.setStatusBarColor(
                    this, ContextCompat.getColor(this, R.color.app_color)
                )
            }
            DeviceConfig.uiMode == UiMode.THREE -> {
                StatusBarUtil.setStatusBarLightTheme(this)
                StatusBarUtil.setStatusBarColor(
                    this, ContextCompat.getColor(this, R.color.white)
                )
            }
            else -> {
                // Reached only when uiMode matches none of the three modes, and then no status bar
                // call is made.
                Log.i(logTag, "please fit the mode")
            }
        }
    }


    override fun createObserver() {}

    /**
     * 显示加载框
     */
    fun showLoading(loadingText: String = "加载中") {
        // A call while the dialog is already showing returns before setLoadingText, so the visible
        // text is not replaced.
        if (getLoadingDialog().isDialogShowing()) return
        if (!isFinishing && !isDestroyed()) {
            getLoadingDialog().setLoadingText(loadingText)
            getLoadingDialog().showDialog();
        }

    }

    /**
     * 隐藏加载框
     */
    fun hideLoading() {
        if (!getLoadingDialog().isDialogShowing()) return
        if (!isFinishing && !isDestroyed()) {
            getLoadingDialog().dismissDialog()
        }
    }

    /** 关闭当前Activity*/
    open fun finishActivity() {
        finish()
    }

    /** 获取TitleBar实例*/
    abstract fun getTitleBar(): TopBar?

    /** 返回TitleBar配置*/
    open fun getTitleBarConfig(): TopBarAction? = null

    /** 返回TitleBar中的MenuItem */
    open fun getMenuItems(): List<MenuItem> = emptyList()

    /** 初始化最上面的标题栏*/
    fun initTitleBar() {
        // Activities without a title bar skip all title bar setup.
        val titleBar = getTitleBar() ?: return
        titleBar.setBackBtnListener {
            // Back goes through finishActivity so subclasses can change what it does.
            finishActivity()
        }
        titleBar.setTitleBarConfig(getTitleBarConfig())
        titleBar.setMenuItems(getMenuItems())
    }
}
