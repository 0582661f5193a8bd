/*
 * Base MVI fragment with empty hook defaults, keyboard hiding on pause, and a loading dialog
 * created lazily against the host activity. Show and hide act only when the dialog's visibility
 * would change and the host activity is neither finishing nor destroyed.
 */
package com.talmefen.app.base.ui.mvi

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.talmefen.app.base.ext.hideKeyboard
import com.talmefen.app.loading.LoadingDialog
import com.milarix.basemvvm.base.mvi.fragment.MviBaseVmDbFragment

/**
 * description ：Mvi的fragment分类
 */
abstract class MviBaseFragment<VM : ViewModel, DB : ViewDataBinding> : MviBaseVmDbFragment<VM, DB>() {

    /** Loading Dialog*/
    private val loadingDialogLazy = lazy {
        // Built on first use with the host activity, and isLoadingCancelable is read once at that
        // point.
        LoadingDialog(hostActivity()).setDialogCancelable(isLoadingCancelable())
    }

    override fun createObserver() {}

    override fun initData() {}

    override fun lazyLoadData() {}

    override fun onPause() {
        super.onPause()
        activity.hideKeyboard()
    }

    /**
     * 显示加载框
     */
    fun showLoading(loadingText: String = "加载中") {
        if (getLoadingDialog().isDialogShowing()) return
        if (!hostActivity().isFinishing && !hostActivity().isDestroyed) {
            getLoadingDialog().setLoadingText(loadingText)
            getLoadingDialog().showDialog()
        }
    }

    /**
     * 隐藏加载框
     */
    fun hideLoading() {
        // Nothing is dismissed if the host is already finishing or destroyed.
        if (!getLoadingDialog().isDialogShowing()) return
        if (!hostActivity().isFinishing && !hostActivity().isDestroyed) {
            getLoadingDialog().dismissDialog()
        }
    }

    fun getLoadingDialog(): LoadingDialog {
        return loadingDialogLazy.value
    }

    /**
     * 是否可以被取消掉
     */
    open fun isLoadingCancelable(): Boolean = false
}
