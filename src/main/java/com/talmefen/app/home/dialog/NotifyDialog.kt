/*
 * Shows a titled notice whose body is rendered in a WebView, with one close button that reports
 * TYPE_CLOSE to the listener and then dismisses. initView fills the views from the constructor
 * values. setContent can replace the body later: it reloads the WebView only once initView has
 * created it, and otherwise just keeps the text for initView to use.
 */
package com.talmefen.app.home.dialog

import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog

/**
 * 通知公告
 */
class NotifyDialog(
    activity: AppCompatActivity,
    private var title: String? = "温馨提示",
    private var content: String = ""
) : BaseDialog(activity) {
    private var webView: WebView? = null
    /**
     * A no-op default, so a close click still works when no listener was set.
     */
    private var onSelectListener: (type: String) -> Unit = {}

    fun onCloseClick(view: View) {
        onSelectListener.invoke(TYPE_CLOSE)
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_notify
    }

    override fun initView() {
        val titleView = findViewById<TextView>(R.id.title_tips)
        val dismissView = findViewById<TextView>(R.id.tv_dismiss)

        webView = findViewById(R.id.content_tips)
        titleView.text = title
        // Html.fromHtml(...).toString() drops the tags and decodes entities, so the WebView
        // receives plain text declared as text/html.
        webView?.loadDataWithBaseURL(
            null,
            Html.fromHtml(content).toString(), "text/html", "utf-8", null
        )
        dismissView.setOnClickListener(this::onCloseClick)
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    fun setContent(content: String) {
        this.content = content
        webView?.apply {
            // Scrolls back to the top so the replaced content starts at its first line.
            pageUp(true)
            loadDataWithBaseURL(
                null,
                Html.fromHtml(this@NotifyDialog.content).toString(), "text/html", "utf-8", null
            )
        }
    }

    fun setOnSelectListener(item: (type: String) -> Unit) {
        onSelectListener = item
    }

    companion object {
        const val TYPE_CLOSE = "close"
    }
}
