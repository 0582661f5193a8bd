/*
 * Robolectric tests of two UI helpers. EventBus returns the same channel for a key on every call
 * and delivers only values set after observing. ListLayoutManager swaps itself into the parent,
 * shows one state at a time and forwards clicks on the state views.
 */
package com.talmefen.app

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import statelayout.ListLayoutManager
import statelayout.StateClickListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiHelpersTest {

    @Test
    fun eventBusSharesOneChannelPerKeyAndDropsOldValues() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        // This value is set before anyone observes, so the observer below must not see it.
        EventBus.getInstance().with("home").value = "old"
        val seen = mutableListOf<Any?>()
        EventBus.getInstance().with("home").observe(owner) { seen.add(it) }
        EventBus.getInstance().with("home").setValue("refresh")
        // A different key is a different channel, so this value never reaches the "home" observer.
        EventBus.getInstance().with("index").value = 1
        assertEquals(listOf<Any?>("refresh"), seen)
    }

    @Test
    fun listLayoutManagerSwitchesStatesAndReportsClicks() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val content = View(parent.context).apply { id = 7 }
        parent.addView(content)
        val clicks = mutableListOf<String>()
        val manager = ListLayoutManager.ListLayoutManagerBuilder(content)
            .setActionListener(object : StateClickListener {
                override fun onErrorClick(view: View) {
                    clicks.add("error")
                }

                override fun onEmptyClick(view: View) {
                    clicks.add("empty")
                }
            })
            .build()
        val frame = parent.getChildAt(0) as FrameLayout
        // The frame replaced the content at index 0 and took its id 7, so a lookup by id finds the
        // frame before the content inside it.
        assertSame(frame, parent.findViewById<View>(7))
        // Index 0 is the content; the rest are the state wrappers, and exactly one of them must be
        // visible.
        fun shown() = (1 until frame.childCount).map { frame.getChildAt(it) }.single { it.visibility == View.VISIBLE }

        manager.showEmpty()
        assertEquals(View.INVISIBLE, content.visibility)
        // Clicks the wrapper, which carries the listener, so "empty" is recorded.
        shown().performClick()
        manager.showError()
        shown().performClick()
        manager.showContent()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(listOf("empty", "error"), clicks)
    }
}
