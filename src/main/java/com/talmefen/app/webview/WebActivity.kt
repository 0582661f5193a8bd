/*
 * Shows the page from the "url" extra in a platform WebView. Before loading, it turns on
 * JavaScript and DOM storage, fits the page to the screen and blocks mixed content. Readable page
 * titles replace the top bar title.
 */
package com.talmefen.app.webview

import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.EmptyViewModel
import com.talmefen.app.widget.topbar.TopBar
import com.talmefen.app.databinding.ActivityWebBinding

class WebActivity : MviBaseActivity<EmptyViewModel, ActivityWebBinding>() {

    override fun getTitleBar(): TopBar? = mDatabind.topBar

    /**
     * Only called from initView, once a non-empty URL is known and right before loadUrl, so the
     * settings are in place for the first load.
     */
    private fun configureWebSettings() {
        val webSettings: WebSettings = mDatabind.webview.settings
        webSettings.apply {
            allowUniversalAccessFromFileURLs = true // 允许文件访问内容
            useWideViewPort = true // 允许 viewport 元标签
            loadWithOverviewMode = true // 加载进行缩放以适应屏幕
            domStorageEnabled = true // 启用 DOM 存储
            defaultTextEncodingName = "UTF-8"
            allowContentAccess = true // 启用访问内容视图
            allowFileAccess = true // 启用访问文件
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            javaScriptEnabled = true // 启用与 JavaScript 交互的接口
            // An https page cannot load http subresources such as scripts or images.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW // 不允许 HTTPS 页面加载 HTTP 内容
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.webview.webChromeClient = webChromeClient
        // This screen reads "url" rather than "web_url". A missing or empty value skips both the
        // settings and the load.
        val url = intent.getStringExtra("url") ?: ""
        if (TextUtils.isEmpty(url)) return
        configureWebSettings()
        mDatabind.webview.loadUrl(url)
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            val t = view.title
            if (t == null || t.trim().startsWith("www") ||
                t.trim().startsWith("http")
            ) return
            // The title bar is nullable here, so the title is set only when a bar exists.
            getTitleBar()?.setTitle(t)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web

}
