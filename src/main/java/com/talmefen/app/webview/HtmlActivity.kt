package com.talmefen.app.webview

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import cn.lanretia.app.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talmefen.app.base.MyApplication
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.EmptyViewModel
import com.talmefen.app.widget.topbar.TopBar
import com.talmefen.app.databinding.ActivityHtmlBinding
import com.talmefen.app.utils.ImageEngineFactory
import com.talmefen.app.utils.MimeTypeUtils
import com.talmefen.app.utils.StringUtils
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import compress.ImageCompressEngine
import toast.ToastHelper
import java.io.File
import java.util.ArrayList

class HtmlActivity : MviBaseActivity<EmptyViewModel, ActivityHtmlBinding>() {
    /**
     * Keeps the address that was loaded. It stays empty when the intent has no "web_url" extra.
     */
    private var url: String = ""

    override fun getTitleBar(): TopBar = mDatabind.topBar

    var acceptType: String? = null
    /**
     * The callback from the page's pending file request. Every path must call it exactly once and
     * then set it to null, or the page's file input keeps waiting.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Recomputed on each followed link, so it describes the page that was opened last.
     */
    var isVideoMode: Boolean = false

    /**
     * All setup happens inside the let block. With no extra, the view loads nothing and gets
     * neither client.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        intent?.getStringExtra("web_url")?.let {
            url = it
            mDatabind.webview.loadUrl(url)
            val webSettings: WebSettings = mDatabind.webview.getSettings()
            webSettings.setAllowUniversalAccessFromFileURLs(true)
            webSettings.setUseWideViewPort(true)
            webSettings.setLoadWithOverviewMode(true)
            webSettings.setDomStorageEnabled(true)
            webSettings.setDefaultTextEncodingName("UTF-8")
            webSettings.setAllowContentAccess(true) // enable access content view
            webSettings.setAllowFileAccess(true) // enable access files

            webSettings.setAllowFileAccessFromFileURLs(false)
            webSettings.setAllowUniversalAccessFromFileURLs(false)
            // 启动与js交互的js接口
            webSettings.setJavaScriptEnabled(true)
            // The chrome client is what delivers page titles and file-chooser requests to this
            // activity.
            mDatabind.webview.setWebChromeClient(webChromeClient)
            // Every link is loaded in this same view, and returning true stops any outside
            // handling. A URL like ".../sc-video/..." sets video mode, and any other non-empty URL
            // clears it.
            mDatabind.webview.setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    if (!TextUtils.isEmpty(request?.getUrl().toString())) {
                        isVideoMode = request?.getUrl().toString().contains("sc-video")
                    }
                    view?.loadUrl(request?.getUrl().toString())
                    return true
                }
            })// 取代 我们自己的 WEBViewClient
        }
    }

    /**
     * Back moves to the previous page while history exists. Only on the first page does it fall
     * through to the default, which closes the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mDatabind.webview.canGoBack()) {
            mDatabind.webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 选择照片
     */
    private fun openGallery() {
        // A single-image gallery picker with a compress engine. The result goes back to the page's
        // pending file request.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.TYPE_IMAGE)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageCompressEngine())
            .setImageEngine(ImageEngineFactory.createImageEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // With no pending request there is nothing to answer, so the selection is
                    // dropped.
                    if (filePathCallback == null) return
                    // An empty selection still answers null, so the page's input is released.
                    if (result.isNullOrEmpty()) {
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                        return
                    }
                    val media = result[0]
                    // 图片
                    if (MimeTypeUtils.isImage(media.mimeType)) {
                        // 压缩、原图地址
                        val compressPath =
                            if (!media.isCompressed)
                                media.realPath
                            else if (!StringUtils.isEmpty(media.compressPath))
                                media.compressPath
                            else
                                null
                        val finalPath = if (StringUtils.isEmpty(compressPath)) media.path else compressPath
                        val uri = Uri.fromFile(File(finalPath))
                        if (filePathCallback != null) {
                            filePathCallback?.onReceiveValue(arrayOf(uri))
                            filePathCallback = null
                        }
                    } else {
                        // A selection that is not an image shows a hint and answers null.
                        ToastHelper(MyApplication.application, resources.getString(R.string.photo_type_tip)).show()
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                    }
                }

                // Cancelling also answers null, so the page can ask for a file again.
                override fun onCancel() {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            })
    }

    /**
     * An object property, created when the activity is constructed, so it already exists when
     * initView attaches it.
     */
    private val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            val t = view.title
            if (t == null || t.trim().startsWith("www") ||
                t.trim().startsWith("http")
            ) return
            getTitleBar().setTitle(t)
        }

        // For Android >= 5.0
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // Replaces any earlier request that was still stored.
            this@HtmlActivity.filePathCallback = filePathCallback
            // Only the first accept type is looked at.
            this@HtmlActivity.acceptType = fileChooserParams.acceptTypes[0]
            if (this@HtmlActivity.isVideoMode || acceptType.equals("video/*")) {
                openCamera()
            } else {
                openGallery()
            }
            // Returning true means this activity will answer filePathCallback itself.
            return true
        }
    }

    /**
     * 拍摄视频
     */
    private fun openCamera() {
        // Opens the camera in video mode, with recording capped at 15 seconds.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.TYPE_VIDEO)
            .setRecordVideoMaxSecond(15)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Unlike the gallery, an empty result is answered before the null check on the
                    // callback.
                    if (result.isNullOrEmpty()) {
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                        return
                    }
                    if (filePathCallback == null) return
                    //第一个就是返回的图片
                    val media = result[0]

                    // Only video results are passed to the page. Anything else gets a hint and a
                    // null answer.
                    if (MimeTypeUtils.isVideo(media.mimeType)) {
                        //如果有压缩图，则返回；否则返回原图
                        val compressPath: String? = let {
                            if (!media.isCompressed) {
                                media.realPath
                            } else {
                                if (!StringUtils.isEmpty(media.compressPath)) {
                                    media.compressPath
                                } else null
                            }
                        }
                        // 如果 compressPath 为空，退回使用 media.path
                        val finalPath = if (StringUtils.isEmpty(compressPath)) media.path else compressPath

                        // If even media.path is empty, there is no file to send, so the page gets
                        // null after a notice.
                        if (TextUtils.isEmpty(finalPath)) {
                            ToastHelper(
                                MyApplication.application,
                                resources.getString(R.string.app_main_empty_data)
                            ).show()
                            filePathCallback?.onReceiveValue(null)
                            filePathCallback = null
                            return
                        }

                        val uri = Uri.fromFile(File(finalPath))
                        if (filePathCallback != null) {
                            filePathCallback?.onReceiveValue(arrayOf(uri))
                            filePathCallback = null
                        }
                    } else {
                        ToastHelper(MyApplication.application, resources.getString(R.string.photo_type_tip)).show()
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                    }
                }

                override fun onCancel() {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.activity_html

}
