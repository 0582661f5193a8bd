/*
 * Hosts a customer-service chat page in a WebView and lets that page pick an image from the device
 * gallery. The phone number comes from the fragment arguments. The page URL comes from AppData;
 * when it is empty, the view model is asked to load the app config, and the observed page state
 * then shows the page, an error view or a loading indicator. When the web page requests a file,
 * the WebView callback is stored, a single-image gallery picker opens, and the callback is
 * answered once with either a file Uri or null. Each time the fragment is shown again, the page is
 * reloaded if the card iccid differs from the one it was loaded with.
 */
package com.talmefen.app.chat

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
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.chat.viewmodel.ChatViewModel
import com.talmefen.app.common.DeviceConfig
import com.talmefen.app.databinding.FragmentChatBinding
import com.talmefen.app.utils.ImageEngineFactory
import com.talmefen.app.utils.MimeTypeUtils
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.utils.ViewUtils
import com.milarix.basemvvm.base.uistate.PageState
import toast.ToastHelper
import java.io.File

class ChatFragment : MviBaseFragment<ChatViewModel, FragmentChatBinding>(){
    // 网页文件选择的类型与回调
    private var acceptType: String? = null
    /**
     * The WebView's pending file-chooser callback, held between onShowFileChooser and the picker
     * result. It is set to null after it is answered, so the page gets exactly one reply.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Read from the arguments in initView and appended to every loaded URL.
     */
    private var phone=""
    /**
     * The iccid the current page was loaded with, compared in onHiddenChanged to detect a card
     * change.
     */
    private var iccid:String=""

    private val chromeClient = object : WebChromeClient() {

        /**
         * 接受网页标题
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            val pageTitle = view.title
            if (pageTitle == null || pageTitle.trim().startsWith("www") || pageTitle.trim()
                    .startsWith("http")
            ) {
            }
        }
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView?,
            callback: ValueCallback<Array<Uri>>?,
            params: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Returning true tells the WebView that this app handles the chooser and will invoke
            // the callback itself, later, from the picker result.
            setFilePathCallback(callback)
            params?.let { setAcceptType(it.acceptTypes[0]) }
            openImagePicker()
            return true
        }

    }
    /**
     * Passing null to the callback reports a cancelled selection to the page. Clearing the field
     * afterwards stops a second reply.
     */
    private fun cancelFileChooser() {
        if (filePathCallback == null) {
            return
        }
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    private fun deliverFileUri(path:String?) {
        if (filePathCallback == null) return
        if (!TextUtils.isEmpty(path)) {
            var fileUri: Uri? = null
            val file = File(path!!)
            fileUri = Uri.fromFile(file)
            fileUri?.let {
                filePathCallback?.onReceiveValue(arrayOf(fileUri))
                filePathCallback = null
            }
        }
    }

    private inner class ChatPageClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // 证书校验失败时中止加载
            if(handler!=null){
                handler.cancel()
            }
        }

        /**
         * 网页开始加载
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url,favicon)
            // Posted through the root view's queue, so the loading indicator changes on the UI
            // thread after the current callback returns.
            mDatabind.chatRoot.post {
                showLoading()
            }

        }
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            mDatabind.chatRoot.post {
                hideLoading()
            }
        }
    }

    /**
     * SUCCESS reads customerServiceUrl from AppData again at that moment and loads it. ERROR and
     * EMPTY show the error view, and its retry goes back through loadAppConfig.
     */
    override fun createObserver() {
        super.createObserver()
        viewModel.state.observe(viewLifecycleOwner){state->
            when (state.pageState) {
                PageState.SUCCESS -> {
                    hideLoading()
                    mDatabind.chatErrorView.visibility = View.GONE
                    loadPageUrl(AppData.instance.customerServiceUrl)
                }

                PageState.ERROR -> {
                    hideLoading()
                    mDatabind.chatErrorView.visibility = View.VISIBLE
                    ToastUtils.showError(mDatabind.chatRoot, state.pageState);
                }

                PageState.EMPTY -> {
                    hideLoading()
                    mDatabind.chatErrorView.visibility = View.VISIBLE
                    ToastUtils.showMessage(mDatabind.chatRoot, "客服链接为空");
                }

                PageState.LOADING -> {
                    showLoading()
                }

                else -> {
                }
            }
        }
    }


    private fun loadPageUrl(url: String?){
        if (TextUtils.isEmpty(url)) return

        // The URL is expected to already hold a query string, because parameters are appended with
        // '&'. For example, "chat?id=1" with phone "138" and iccid "89" becomes
        // "chat?id=1&phone=138&iccid=89".
        // Both branches record the iccid the page was loaded with (empty without a card), so that
        // onHiddenChanged can tell when it has changed.
        if (TextUtils.isEmpty(AppData.instance.iccid)) {
            iccid = ""
            mDatabind.webview.loadUrl(url!! + "&phone=" + phone)
        } else {
            iccid = AppData.instance.iccid
            mDatabind.webview.loadUrl(url!! + "&phone=" + phone + "&iccid=" + iccid)
        }
    }

    /**
     * The only place that sets the "phone" argument, so fragments must be created here for
     * initView to succeed.
     */
    companion object {
        fun newInstance(phone: String): ChatFragment {
            val args = Bundle()
            // The phone is stored under "phone", and initView reads it back.
            args.putString("phone", phone)
            val fragment = ChatFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns false, so the long click is not consumed and the WebView's own long-press
         * handling still runs.
         */
        private fun consumeLongClick(view: View): Boolean {
            return false
        }
    }

    private fun setAcceptType(acceptType: String) {
        this.acceptType = acceptType
    }

    private fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = filePathCallback
    }

    // 按配置显示状态栏占位视图
    private fun applyStatusBarInset() {
        if (DeviceConfig.isStatusBarEnabled()) {
            mDatabind.chatPageStatusBarView.visibility = View.VISIBLE
            ViewUtils.adjustStatusBarPadding(mDatabind.chatPageStatusBarView)
        } else {
            mDatabind.chatPageStatusBarView.visibility = View.GONE
        }
    }

    //打开相册选择图片
    private fun openImagePicker() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageCompressEngine())
            .setImageEngine(ImageEngineFactory.createImageEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first selected item is used. For a compressed image with compressPath
                // "/c/a.jpg", that path is sent. If compressPath is empty, the value is null and
                // media.path is used. An uncompressed image sends realPath, falling back to
                // media.path when realPath is empty.
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (result != null && result.isNotEmpty()) {
                        val media = result[0]
                        val mimeType = media.mimeType

                        // 判断是否为图片类型
                        val isImage = MimeTypeUtils.isImage(mimeType)

                        if (isImage) {
                            val compressPath = if (media.isCompressed) {
                                if (!StringUtils.isEmpty(media.compressPath)) media.compressPath else null
                            } else {
                                media.realPath
                            }

                            val path = if (StringUtils.isEmpty(compressPath)) media.path else compressPath
                            deliverFileUri(path)
                        } else {
                            // A non-image selection shows a tip and answers the page with null, so
                            // its file input is released.
                            ToastHelper(
                                MyApplication.application,
                                resources.getString(R.string.photo_type_tip)
                            ).show()
                            cancelFileChooser()
                        }
                    } else {
                        cancelFileChooser()
                    }
                }

                override fun onCancel() {
                    cancelFileChooser()
                }
            })
    }

    override fun initData() {
        super.initData()
        loadInitialUrl()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast fails when no "phone" argument exists, so this relies on newInstance having
        // been used.
        phone=(arguments?.get("phone") as String)
        mDatabind.setClick(RetryHandler())
        mDatabind.chatErrorView.visibility = View.GONE
        configureWebView()
        applyStatusBarInset()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat
    }

    /**
     * On becoming visible, a changed iccid (for example, from "89" to "") triggers a full reload.
     * loadInitialUrl may request the config first if the URL is missing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            if(AppData.instance.iccid != iccid){
                loadInitialUrl()
            }
        }
    }

    /**
     * Bound to the layout through setClick. retry re-requests the config, and the result arrives
     * through the state observed in createObserver.
     */
    inner class RetryHandler {
        fun retry() {
            viewModel.loadAppConfig()
        }
    }

    private fun configureWebView() {
        val webSettings = mDatabind.webview.settings
        webSettings.allowUniversalAccessFromFileURLs = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.allowContentAccess = true // 是否可访问Content Provider的资源
        webSettings.allowFileAccess = true    // 是否可访问本地文件
        webSettings.allowFileAccessFromFileURLs = true // 是否允许通过file url加载的Javascript读取本地文件
        webSettings.allowUniversalAccessFromFileURLs = false // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        webSettings.javaScriptEnabled = true
        mDatabind.webview.webChromeClient = chromeClient
        mDatabind.webview.webViewClient = webViewClient
        mDatabind.webview.setOnLongClickListener { consumeLongClick(it) }
    }

    /**
     * An empty stored URL starts a config request, and the page is then loaded from the SUCCESS
     * state. Otherwise the page loads at once.
     */
    private fun loadInitialUrl() {
        val pageUrl = AppData.instance.customerServiceUrl
        if (TextUtils.isEmpty(pageUrl)){
            viewModel.loadAppConfig()
        }else{
            loadPageUrl(pageUrl)
        }
    }

    /**
     * Initialized during construction, so it is already set when configureWebView runs from
     * initView.
     */
    private val webViewClient: WebViewClient = ChatPageClient()

}
