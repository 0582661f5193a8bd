package com.talmefen.app.utils

import android.widget.Toast
import com.milarix.basemvvm.base.Ktx

/** Toasts on the application context. */
object ToastUtils2 {

    fun show(msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(Ktx.app, msg, Toast.LENGTH_SHORT).show()
    }
}
