/*
 * Loads a support chat web page into a WebView and lets the page's file input pick one image from
 * the gallery. The URL comes from AppData. When it is empty, the view model fetches the app
 * config, and the SUCCESS state in createObserver then loads the URL. EMPTY or ERROR show a reload
 * view whose click requests the config again. The chrome client stores the page's ValueCallback
 * and opens the picker, and the picker result either hands back a file Uri or cancels with null.
 * The iccid field records the card used in the last URL, so onResume reloads when AppData's card
 * has changed.
 */
package com.talmefen.app.home.ui

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import cn.lanretia.app.R

import compress.ImageCompressEngine

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talmefen.app.base.MyApplication
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.chat.viewmodel.ChatViewModel
import com.talmefen.app.databinding.ActivityChatBinding
import com.talmefen.app.utils.ImageEngineFactory
import com.talmefen.app.utils.MimeTypeUtils
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.widget.topbar.TopBar
import com.milarix.basemvvm.base.uistate.PageState

import java.io.File
import java.util.ArrayList

import toast.ToastHelper

/**
 * Hosts the support chat page in a WebView. The page URL is AppData's customerServiceUrl plus phone and
 * iccid. The page's file input is answered with one picked image.
 */
class ChatActivity : MviBaseActivity<ChatViewModel, ActivityChatBinding>() {
    /**
     * Phone number from the launching intent's "phone" extra. It is empty when the extra is
     * absent, and then it is still appended as an empty phone parameter.
     */
    private var phone = ""
    /**
     * Card id put into the last loaded URL, or empty when none was. onResume compares it with
     * AppData to decide whether to reload.
     */
    private var iccid = ""
    private val webViewClient = WebClient()

    //文件选择回调
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Set from the page's first accept type each time the chooser opens; the gallery below is
     * opened for images whatever this holds.
     */
    private var acceptType: String? = null

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            val titleText = view.title
            if (titleText != null && !titleText.trim().startsWith("www") && !titleText.trim()
                    .startsWith("http")) {
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView?,
            valueCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            // Returning true below tells the WebView that this activity owns the chooser, so the
            // stored callback must later get exactly one onReceiveValue, with either a Uri array
            // or null. cancelFileChooser and onFileChosen both clear it after answering.
            setFileCallback(valueCallback)
            fileChooserParams?.let {
                setAcceptType(it.acceptTypes[0])
            }
            openGallery()
            return true
        }
    }

    inner class WebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
            // The loading overlay is toggled through post, so it runs on the UI thread after the
            // current callback. Each page start shows it and each finish hides it.
            mDatabind.chatLayout.post {
                this@ChatActivity.showLoading()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            mDatabind.chatLayout.post { this@ChatActivity.hideLoading() }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
            // Any SSL error cancels the load, so a page with a certificate problem is not shown.
            handler?.cancel()
        }
    }

    override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        phone = intent.getStringExtra("phone") ?: ""
        // The reload view retries the config request, not the page. It starts hidden, and only the
        // EMPTY or ERROR states show it.
        mDatabind.reloadView.setOnClickListener(::onServiceButtonClick)
        mDatabind.reloadView.visibility = View.GONE

        initWebView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat
    }

    private fun initWebView() {
        val settings = mDatabind.webview.settings
        settings.allowUniversalAccessFromFileURLs = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // 开启 DOM storage API 功能
        settings.domStorageEnabled = true
        // 设置默认的文字编码
        settings.defaultTextEncodingName = "UTF-8"
        // 是否允许通过 content Provider 访问数据
        settings.allowContentAccess = true
        // 是否允许访问文件系统
        settings.allowFileAccess = true
        // 是否允许file加载访问文件系统资源
        settings.allowFileAccessFromFileURLs = true
        // 是否允许file获取通用权限
        settings.allowUniversalAccessFromFileURLs = false
        settings.javaScriptEnabled = true
        mDatabind.webview.webChromeClient = webChromeClient
        mDatabind.webview.webViewClient = webViewClient
        mDatabind.webview.setOnLongClickListener { v: View? -> consumeLongClick(v) }
    }


    override fun initData() {
        super.initData()
        loadChatPage()
    }

    private fun loadChatPage() {
        // No URL yet, so the config is fetched first. Its SUCCESS state in createObserver then
        // loads the URL.
        if (TextUtils.isEmpty(AppData.instance.customerServiceUrl)) {
            viewModel.loadAppConfig()
            return
        }
        AppData.instance.customerServiceUrl.let {
            loadChatUrl(it)
        }
    }

    /**
     * Cancels a pending chooser by passing null, which the WebView takes as no file chosen. A
     * second call does nothing because the callback has been cleared.
     */
    private fun cancelFileChooser() {
        if (fileCallback == null) {
            return
        }
        fileCallback?.onReceiveValue(null)
        fileCallback = null
    }

    /**
     * Answers the pending chooser with a file Uri built from a local path. With no pending
     * callback or an empty path it returns and leaves any callback unanswered.
     */
    private fun onFileChosen(fileSrc: String?) {
        if (fileCallback == null || TextUtils.isEmpty(fileSrc))
            return
        val uri = Uri.fromFile(File(fileSrc!!))
        fileCallback?.let {
            it.onReceiveValue(arrayOf(uri))
            fileCallback = null
        }
    }

    private fun setAcceptType(type: String?) {
        acceptType = type
    }

    private fun setFileCallback(fileCallback: ValueCallback<Array<Uri>>?) {
        this.fileCallback = fileCallback
    }

    /**
     * Opens a single-image picker with a compress engine. Every exit of the result listener ends
     * in a call to onFileChosen or cancelFileChooser.
     */
    private fun openGallery() {
        PictureSelector.create(this)
            .openGallery(
                SelectMimeType.ofImage()
            )
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageCompressEngine())
            .setImageEngine(ImageEngineFactory.createImageEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        cancelFileChooser()
                        return
                    }

                    // Only the first item is used, matching the single selection mode.
                    val media = result[0]

                    if (MimeTypeUtils.isImage(media.mimeType)) {
                        // 压缩等处理
                        var imagePath: String? = null
                        // Uncompressed media uses realPath, and compressed media uses compressPath
                        // when that is non-empty. If neither gave a path, media.path is the
                        // fallback, so a compressed item with an empty compressPath ends up with
                        // media.path.
                        if (!media.isCompressed) {
                            imagePath = media.realPath
                        } else {
                            if (!StringUtils.isEmpty(media.compressPath)) {
                                //获取压缩图片
                                imagePath = media.compressPath
                            }
                        }
                        val mediaPath =
                            if (StringUtils.isEmpty(imagePath)) media.path else imagePath
                        onFileChosen(mediaPath)
                    } else {
                        // A non-image pick shows a tip and cancels the chooser, so the page's
                        // input is still answered.
                        ToastHelper(
                            MyApplication.application,
                            this@ChatActivity.resources.getString(R.string.photo_type_tip)
                        ).show()
                        cancelFileChooser()
                    }
                }

                override fun onCancel() {
                    cancelFileChooser()
                }

            })
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.state.observe(this) { state ->
            when (state.pageState) {
                PageState.LOADING -> {
                    this.showLoading()
                }

                PageState.SUCCESS -> {
                    this.hideLoading()
                    mDatabind.reloadView.visibility = View.GONE
                    // The config request has refreshed AppData, so the URL is read again there.
                    loadChatUrl(AppData.instance.customerServiceUrl)
                }

                // EMPTY shows the reload view and a toast saying the service link is empty.
                PageState.EMPTY -> {
                    this.hideLoading()
                    mDatabind.reloadView.visibility = View.VISIBLE
                    ToastUtils.showMessage(mDatabind.chatLayout, "客服链接为空")
                }

                PageState.ERROR -> {
                    this.hideLoading()
                    mDatabind.reloadView.visibility = View.VISIBLE
                    ToastUtils.showError(mDatabind.chatLayout, state.pageState)
                }

                else -> {}
            }
        }
    }

    /**
     * iccid holds the card in the last loaded URL, so a card switched while the activity was
     * paused triggers a fresh load. That load goes through the config request if the URL is still
     * empty.
     */
    override fun onResume() {
        super.onResume()
        if (AppData.instance.iccid != iccid) {
            loadChatPage()
        }
    }

    /**
     * The service URL is the prefix, and parameters are joined with "&" without encoding.
     * Example: URL "…?id=1", phone "p", card "c" gives "…?id=1&phone=p&iccid=c".
     */
    private fun loadChatUrl(serviceUrl: String?) {
        serviceUrl?.let {
            if (TextUtils.isEmpty(it)) {
                return
            }

            // The iccid field is updated to match whatever the URL carries, and onResume compares
            // against that value.
            val url = if (TextUtils.isEmpty(AppData.instance.iccid)) {
                iccid = ""
                "$it&phone=$phone"
            } else {
                iccid = AppData.instance.iccid
                "$it&phone=$phone&iccid=$iccid"
            }

            mDatabind.webview.loadUrl(url)
        }
    }

    private fun onServiceButtonClick(v: View) {
        viewModel.loadAppConfig()
    }

    /**
     * Returning false leaves the long click unconsumed, so the WebView's own long-click handling
     * still runs.
     */
    private fun consumeLongClick(v: View?): Boolean {
        return false
    }

}
