package com.talmefen.app.utils

import android.widget.Toast
import com.talmefen.app.base.MyApplication

/** Toasts on the application context. */
object ToastUtils2 {

    fun show(msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(MyApplication.application, msg, Toast.LENGTH_SHORT).show()
    }
}
