/*
 * Turns an Android Handler into a coroutine dispatcher. Dispatch posts each block to the handler's
 * queue. A delay posts a resume that cancellation removes again. The immediate variant runs blocks
 * in place when the caller is already on the handler's looper.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Runnable

/** Dispatches onto [handler]; the immediate variant runs in place when already on its looper. */
class HandlerContext(
    private val handler: Handler,
    private val invokeImmediately: Boolean = false
) : HandlerDispatcherBase() {

    override val immediate: HandlerContext by lazy { if (invokeImmediately) this else HandlerContext(handler, true) }

    override fun isDispatchNeeded(context: CoroutineContext) =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        // The delay is capped at half of Long.MAX_VALUE so that adding it to the current uptime
        // can't overflow.
        handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }
}
