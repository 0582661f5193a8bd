package com.talmefen.app.utils

import android.view.View
import android.widget.Toast
import com.milarix.basemvvm.base.uistate.PageState
import com.talmefen.app.base.MyApplication

/** Toasts on the context of a view of the page, or on the application context. */
object ToastUtils {

    fun showMessage(view: View, msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(view.context, msg, Toast.LENGTH_SHORT).show()
    }

    /** Shows the error message the state carries, if any. */
    fun showError(view: View, state: PageState) = showMessage(view, state.errorInfo.errorMsg)

    fun show(msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(MyApplication.application, msg, Toast.LENGTH_SHORT).show()
    }
}
