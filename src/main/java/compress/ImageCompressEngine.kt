package compress

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import kotlin.concurrent.thread

/**
 * PictureSelector's compress engine: each image is scaled down by powers of two until its longer
 * side is at most 1280 px and saved as a JPEG in the cache. An image that cannot be read keeps
 * its original (the callback gets null).
 */
class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        thread {
            // PictureSelector keys each image by its path: a file Uri's path, else the Uri itself.
            val results = source.map { uri ->
                val key = if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path else uri.toString()
                key to runCatching { compress(context, uri) }.getOrNull()
            }
            Handler(Looper.getMainLooper()).post { results.forEach { (key, path) -> call?.onCallback(key, path) } }
        }
    }

    private fun compress(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        val file = File(context.cacheDir, "compress_${System.nanoTime()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        return file.absolutePath
    }
}
