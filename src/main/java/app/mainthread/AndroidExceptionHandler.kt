/*
 * Forwards coroutine exceptions to the thread's uncaught-exception pre-handler, but only on API 26
 * and 27 (O to O_MR1); on other versions handleException does nothing. The getter is found once by
 * reflection and cached, with the handler itself marking "not looked up yet" so that a null result
 * is cached too.
 */
package app.mainthread

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // 尚未查找时为 this，查找后缓存结果（可能为 null）
    @Volatile
    private var preHandler: Any? = this

    fun getPreHandlerMethod(): Method? {
        val current = preHandler
        if (current !== this) return current as Method?

        val found: Method? = try {
            val m = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            // It is invoked with a null receiver, so a method that is not public and static counts
            // as absent.
            if (Modifier.isPublic(m.modifiers) && Modifier.isStatic(m.modifiers)) m else null
        } catch (e: Throwable) {
            null
        }

        preHandler = found
        return found
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            val method = getPreHandlerMethod()
            // A missing getter, or one that returns null or a non-handler, leaves the exception
            // unforwarded.
            val preHandler = method?.invoke(null) as? Thread.UncaughtExceptionHandler
            preHandler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
