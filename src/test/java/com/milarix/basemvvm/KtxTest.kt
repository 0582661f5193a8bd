/*
 * Robolectric tests of the base library. Starting its content providers should set the app
 * reference and set up a network receiver, activity tracking and a foreground observer. Unsticky
 * LiveData skips the value it held before observing, and safeApiCall turns a response envelope or
 * a thrown exception into an ApiResult.
 */
package com.milarix.basemvvm

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import com.milarix.basemvvm.base.Ktx
import com.milarix.basemvvm.base.repository.BaseRepository
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.ext.lifecycle.KtxAppLifeObserver
import result.ApiResult
import com.talmefen.app.data.bean.ApiResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KtxTest {

    @Test
    fun providerRegistersReceiverActivityCallbacksAndAppObserver() {
        // Both providers are started by hand, with the authority strings given here.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "cn.lanretia.app.androidx-startup")
        Robolectric.setupContentProvider(Ktx::class.java, "cn.lanretia.app.ktx")
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, Ktx.app)

        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        // Runs the queued broadcast delivery before the receiver's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Ktx.networkStateReceiver.isConnected)

        // setup() drives the activity to the resumed state, which should mark the app as in the
        // foreground.
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(KtxAppLifeObserver.isForeground)
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Neither activity is an AppCompatActivity, so finishOthers finishes both, provided each
        // was added to ActivityStack when it was created.
        stack.ActivityStack.finishOthers(androidx.appcompat.app.AppCompatActivity::class.java)
        assertTrue(first.isFinishing && second.isFinishing)
    }

    @Test
    fun unStickyLiveDataGivesOnlyLaterValues() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        // "before" is held before anyone observes, so only the later "after" may arrive.
        val data = MutableUnStickyLiveData("before")
        val seen = mutableListOf<String>()
        data.observe(owner) { seen.add(it) }
        data.value = "after"
        assertEquals(listOf("after"), seen)
    }

    @Test
    fun safeApiCallMapsEnvelopeAndThrowable() = runBlocking {
        val repository = BaseRepository()
        // Code "200" gives Success with the data; any other code gives Error carrying that code
        // and its message.
        assertEquals(ApiResult.Success(5), repository.safeApiCall { ApiResponse("200", "", 5) })
        val refused = repository.safeApiCall { ApiResponse("401", "token invalid", 0) } as ApiResult.Error
        assertEquals("401" to "token invalid", refused.code to refused.exception.message)
        // A thrown exception becomes an Error with code "-1" and the exception's message.
        val thrown = repository.safeApiCall<Int> { throw java.io.IOException("down") } as ApiResult.Error
        assertEquals("-1" to "down", thrown.code to thrown.exception.message)
    }
}
