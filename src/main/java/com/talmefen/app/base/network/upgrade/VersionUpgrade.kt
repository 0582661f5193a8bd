/*
 * A dialog built in code that shows an update notice and downloads the apk. setUpgradeInfo fills
 * the texts and decides whether the user may dismiss it. Pressing update streams the file on a
 * background thread into filesDir and posts progress back to the main thread. When the download
 * ends, the button is enabled again and the outcome is shown in the content text.
 */
package com.talmefen.app.base.network.upgrade

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import kotlin.concurrent.thread

/** The update dialog: "update" downloads the apk into the app's files dir; a forced update can't be closed. */
class VersionUpgrade(context: Context) : Dialog(context) {
    private val titleText = TextView(context)
    private val contentText = TextView(context)
    private val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val updateButton = Button(context).apply { text = "立即更新" }
    private val laterButton = Button(context).apply { text = "以后再说" }
    private var url: String? = null
    private var apkName = "update.apk"

    init {
        progress.visibility = View.GONE
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            listOf(titleText, contentText, progress, updateButton, laterButton).forEach { addView(it) }
        })
        updateButton.setOnClickListener { download() }
        laterButton.setOnClickListener { dismiss() }
    }

    /**
     * A null force counts as not forced. A forced dialog can't be cancelled with back and loses
     * its later button, so it can only be left through the update flow.
     */
    fun setUpgradeInfo(force: Boolean?, title: String, content: String?, url: String?, apkName: String) {
        val forced = force == true
        setCancelable(!forced)
        laterButton.visibility = if (forced) View.GONE else View.VISIBLE
        titleText.text = title
        contentText.text = content ?: ""
        this.url = url
        this.apkName = apkName
    }

    private fun download() {
        // A null or empty url makes the update button do nothing.
        val link = url?.takeIf { it.isNotEmpty() } ?: return
        // An existing file with the same name in filesDir is overwritten.
        val target = File(context.filesDir, apkName)
        val main = Handler(Looper.getMainLooper())
        // The button stays disabled while a download runs, so a second tap can't start a parallel
        // one.
        updateButton.isEnabled = false
        progress.visibility = View.VISIBLE
        // Network and file work run off the main thread. Every view change is posted through main,
        // because views may only be touched on the main thread.
        thread {
            // Any exception turns ok false, including a non-2xx response, which check rejects.
            val ok = runCatching {
                OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    val body = response.body!!
                    // contentLength is -1 when the server sends no length; progress then stays at
                    // 0 while bytes are still written.
                    val total = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        target.outputStream().use { out ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                out.write(buffer, 0, n)
                                done += n
                                // Computed in Long so done*100 can't overflow. Example: 4096 of
                                // 8192 bytes gives 50.
                                if (total > 0) main.post { progress.progress = (done * 100 / total).toInt() }
                            }
                        }
                    }
                }
            }.isSuccess
            main.post {
                updateButton.isEnabled = true
                // A failed download deletes any partial file. A successful one only changes the
                // text, and the file stays in filesDir.
                if (!ok) target.delete()
                contentText.text = if (ok) "下载完成" else "下载失败，请重试"
            }
        }
    }
}
