package eventbus

import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData

/**
 * One channel per key, shared by every caller. An observer gets only values set after it
 * subscribed, so a page opened later is not driven by an old event.
 */
class EventBus private constructor() {
    private val channels = HashMap<String, MutableUnStickyLiveData<Any?>>()

    @Synchronized
    fun with(key: String): MutableUnStickyLiveData<Any?> =
        channels.getOrPut(key) { MutableUnStickyLiveData() }

    companion object {
        private val bus = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = bus
    }
}
