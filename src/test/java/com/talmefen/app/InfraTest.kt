/*
 * Checks that the main dispatcher runs coroutines on the main looper and honours delay through
 * Robolectric's clock. Also checks that NetworkUtils finds localhost reachable and the test
 * network connected.
 */
package com.talmefen.app

import android.app.Application
import android.os.Looper
import app.mainthread.MainHandlers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import network.NetworkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfraTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun mainDispatcherRunsOnTheMainLooperAfterTheDelay() {
        val dispatcher = MainHandlers.mainDispatcher!!
        val seen = mutableListOf<String>()
        CoroutineScope(dispatcher).launch {
            seen.add(Thread.currentThread().name)
            delay(500)
            seen.add("late")
        }
        // Idling runs only what is due now: the first step, not the step after the 500 ms delay.
        idle()
        assertEquals(listOf(Looper.getMainLooper().thread.name), seen)
        // Moves the clock forward 500 ms so the delayed step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("late", seen.last())
    }

    @Test
    fun loopbackHostIsReachable() {
        assertTrue(NetworkUtils.isReachable("localhost"))
        // Relies on the test environment reporting an active, connected network.
        assertTrue(NetworkUtils.isConnected(RuntimeEnvironment.getApplication()))
    }
}
