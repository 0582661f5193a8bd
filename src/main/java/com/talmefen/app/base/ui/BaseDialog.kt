/*
 * Configures the dialog window from a subclass-chosen display mode and ties the dialog to the host
 * activity's lifecycle. Construction places the window at the bottom or the center, then registers
 * the dialog as an observer when the activity is a LifecycleOwner. onCreate sets the subclass
 * layout before initView runs, and ON_DESTROY dismisses the dialog and unregisters it.
 */
package com.talmefen.app.base.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import cn.lanretia.app.R

/**
 * description ： Dialog基类
 */
abstract class BaseDialog(activity: Activity) : Dialog(activity, R.style.CustomDialog),
    LifecycleObserver {

    lateinit var activity: Activity
        private set

    init {
        // 1：底部弹出，2：居中显示
        if (getDisplayMode() == 1) {
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.setWindowAnimations(R.style.BottomDialog_Animation)
            val lp = window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp?.gravity = Gravity.BOTTOM
            window?.attributes = lp
        } else if (getDisplayMode() == 2) {
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            lp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
        }

        this.activity = activity
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun initView()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        if (this.isShowing) {
            dismiss()
        }
        owner.lifecycle.removeObserver(this)
    }

    override fun show() {
        // Returning early makes repeated show calls do nothing while the dialog is visible.
        if (this.isShowing) {
            return
        }
        super.show()
    }


    abstract fun getDisplayMode(): Int
}
