/*
 * Base data-binding fragment that adds a lazily built loading dialog and lazy access to
 * application-wide ViewModels. It gives empty defaults for the observer and data hooks. The
 * ViewModel lazies resolve through the application's provider rather than the fragment's own, so
 * they work only under a BaseApplication.
 */
package com.talmefen.app.base.ui

import androidx.databinding.ViewDataBinding
import com.talmefen.app.base.event.AppViewModel
import com.talmefen.app.base.event.EventViewModel
import com.talmefen.app.base.ext.hideKeyboard
import com.talmefen.app.loading.LoadingDialog
import com.milarix.basemvvm.base.BaseApplication
import com.milarix.basemvvm.base.fragment.BaseVmDbFragment
import com.milarix.basemvvm.base.viewmodel.BaseViewModel

/**
 * @description 我们这边一个fragment，和一个ViewModel进行绑定。如果你有更多的viewModel需要绑定，自己手动绑定
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    /**
     * Built on first use, and isLoadingCancelable is read only then. Changing its result later has
     * no effect on this dialog.
     */
    private val loadingDialogLazy = lazy {
        LoadingDialog(hostActivity()).setDialogCancelable(isLoadingCancelable())
    }

    protected val eventViewModelLazy = lazy {
        // Throws when the application is not a BaseApplication, and only on the first access of
        // the value.
        val application = requireActivity().application as? BaseApplication
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        application.getAppViewModelProvider().get(EventViewModel::class.java)
    }

    protected val shareViewModelLazy = lazy {
        val application = requireActivity().application as? BaseApplication
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        application.getAppViewModelProvider().get(AppViewModel::class.java)
    }

    /** 是否可以被取消掉*/
    open fun isLoadingCancelable(): Boolean = false

    override fun createObserver() {
    }

    override fun lazyLoadData() {

    }

    override fun initData() {

    }

    override fun showLoading(message: String) {
        // The message argument is not passed to the dialog.
        getLoadingDialog().showDialog()
    }

    override fun dismissLoading() {
        getLoadingDialog().dismissDialog()
    }

    override fun onPause() {
        super.onPause()
        activity.hideKeyboard()
    }

    fun getLoadingDialog(): LoadingDialog {
        return loadingDialogLazy.value
    }
}
