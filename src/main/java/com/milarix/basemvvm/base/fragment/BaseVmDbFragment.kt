package com.milarix.basemvvm.base.fragment

import androidx.databinding.ViewDataBinding
import com.milarix.basemvvm.base.mvi.fragment.MviBaseVmDbFragment
import com.milarix.basemvvm.base.viewmodel.BaseViewModel

/** A data-binding fragment on a BaseViewModel, with a loading indicator the subclass shows. */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : MviBaseVmDbFragment<VM, DB>() {

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()
}
