/*
 * Fetches a URL with one shared OkHttp client on a background thread, writes the bytes into a new
 * MediaStore image row, and reports back on the main thread. Every failure becomes one of two
 * fixed messages: the download one for a bad response or any thrown exception, and the save one
 * when MediaStore returns no row or no stream.
 */
package imagesaver

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

/** Downloads an image and adds it to the shared Pictures collection. */
object ImageSaver {
    private val client by lazy { OkHttpClient() }

    /** Downloads off the main thread; the callback runs on the main thread. */
    fun saveImage(activity: Activity, url: String, callback: ImageSaveCallback) {
        // Taken here from the application context, so the background thread keeps no reference to
        // the activity.
        val resolver = activity.applicationContext.contentResolver
        thread {
            // Null means the image was saved; any other value is the message passed to onError.
            val error = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) "图片下载失败"
                    else if (save(resolver, body.bytes(), body.contentType()?.toString() ?: "image/jpeg")) null
                    else "图片保存失败"
                }
            } catch (e: Exception) {
                "图片下载失败"
            }
            Handler(Looper.getMainLooper()).post {
                if (error == null) callback.onSuccess() else callback.onError(error)
            }
        }
    }

    private fun save(resolver: ContentResolver, bytes: ByteArray, mimeType: String): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}")
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            // The RELATIVE_PATH column exists only from API 29, so older versions leave it out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val out = resolver.openOutputStream(uri) ?: return false
        out.use { it.write(bytes) }
        return true
    }
}
