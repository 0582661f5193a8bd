/*
 * Shows the page from the "web_url" extra in a platform WebView with default settings and copies
 * readable page titles into the top bar.
 */
package com.talmefen.app.webview

import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.EmptyViewModel
import com.talmefen.app.widget.topbar.TopBar
import com.talmefen.app.databinding.ActivitySimpleWebBinding

class SimpleWebActivity : MviBaseActivity<EmptyViewModel, ActivitySimpleWebBinding>() {

    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The chrome client is attached before the URL check, so it is in place even when nothing
        // is loaded.
        mDatabind.webview.setWebChromeClient(webChromeClient)
        val url = intent.getStringExtra("web_url") ?: ""
        // A missing or empty extra leaves the view blank.
        if (TextUtils.isEmpty(url)) return
        mDatabind.webview.loadUrl(url)
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            val t = view.title
            // Address-like titles starting with "www" or "http" are skipped.
            if (t == null || t.trim().startsWith("www") ||
                t.trim().startsWith("http")
            ) return
            getTitleBar().setTitle(t)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_simple_web

}
