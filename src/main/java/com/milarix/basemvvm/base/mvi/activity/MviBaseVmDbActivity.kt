/*
 * onCreate drives the setup. It inflates getLayoutId's layout through data binding and makes the
 * activity the binding's lifecycle owner. Then it obtains the view model and calls the hooks in a
 * fixed order.
 */
package com.milarix.basemvvm.base.mvi.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.milarix.basemvvm.ext.viewModelClass

/**
 * The view model comes from the class's ViewModel type argument, the binding from the layout.
 * Order: initStatusBar, initView, createObserver, initData.
 */
abstract class MviBaseVmDbActivity<VM : ViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: VM

    lateinit var mDatabind: DB

    abstract fun getLayoutId(): Int

    open fun initStatusBar() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun createObserver() {}

    open fun initData() {}

    open fun createViewModel(): VM = ViewModelProvider(this).get(viewModelClass())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initStatusBar runs before setContentView, so it must not read mDatabind or viewModel;
        // either lateinit access would throw here.
        initStatusBar()
        mDatabind = DataBindingUtil.setContentView(this, getLayoutId())
        mDatabind.lifecycleOwner = this
        // The view model is obtained only after the binding exists, and before initView, so each
        // later hook may use both.
        viewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
