/*
 * Builds the main-looper dispatcher once, when the object is initialised, by wrapping an
 * asynchronous Handler in HandlerContext. Any throwable during creation leaves mainDispatcher
 * null. createHandler chooses how to build the async Handler by API level.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object MainHandlers {

    val mainDispatcher: HandlerDispatcherBase? = run {
        val main = try {
            HandlerContext(Looper.getMainLooper().createHandler(async = true))
        } catch (t: Throwable) {
            null
        }
        main
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @VisibleForTesting
    fun Looper.createHandler(async: Boolean): Handler {
        // A non-async request always gets a plain Handler.
        if (!async) return Handler(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above, the static createAsync(Looper) is called reflectively with a
            // null receiver.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, this) as Handler
        }
        // API 28 以下：反射调用 (Looper, Callback, async) 构造器；不存在时降级为普通 Handler
        return try {
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
            ctor.newInstance(this, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(this)
        }
    }
}
