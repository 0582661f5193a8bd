/*
 * A fragment base that inflates its layout through data binding and obtains its view model when
 * the view is created. It then runs initView, createObserver and initData in order. A flag reset
 * for every new view makes lazyLoadData run once at the first resume that follows.
 */
package com.milarix.basemvvm.base.mvi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.milarix.basemvvm.ext.viewModelClass

/**
 * The view model comes from the class's ViewModel type argument (or createViewModel), the binding
 * from the layout. Order: initView, createObserver, initData; lazyLoadData on the first resume.
 */
abstract class MviBaseVmDbFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM

    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    private var firstResume = true

    abstract fun getLayoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun createObserver() {}

    open fun initData() {}

    open fun lazyLoadData() {}

    open fun createViewModel(): VM = ViewModelProvider(this).get(viewModelClass())

    fun hostActivity(): AppCompatActivity = mActivity

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view's lifecycle, not the fragment's, owns the binding, so LiveData bindings stop
        // when the view is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view: a fragment whose view is rebuilt, for example after returning
        // from the back stack, runs lazyLoadData again at its next resume.
        firstResume = true
        // ViewModelProvider(this) keeps the view model in the fragment's store, so a rebuilt view
        // gets the same instance back.
        viewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            lazyLoadData()
        }
    }
}
