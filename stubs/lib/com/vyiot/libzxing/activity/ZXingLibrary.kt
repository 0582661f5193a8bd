// Stand-in for libzxing's ZXingLibrary (com.vyiot.libzxing; not on Maven Central): the app
// scans nothing through it, so there is nothing to set up.
package com.vyiot.libzxing.activity

import android.content.Context

object ZXingLibrary {
    fun initDisplayOpinion(context: Context) {}
}
