package launcher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.milarix.basemvvm.base.Ktx
import com.talmefen.app.base.network.AppData
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.splash.SplashActivity
import com.talmefen.app.splash.source.TokenRepository
import com.talmefen.app.utils.AppSettings
import com.talmefen.app.utils.SpUtils
import com.milarix.basemvvm.network.ApiResult
import app.network.ApiConfig
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.ServerStandIn

/**
 * The start command (README): launches the app under Robolectric, its host, as Android would —
 * the application and its content providers set up, then the manifest's launcher activity — with
 * the server stand-in running and the app pointed at it by settings (the stored `domain`
 * preference; hosts file and trust store in Surefire's argLine). It follows the activities the app
 * starts and prints the screen it settles on. A launcher, not a test: it asserts nothing.
 * -Dlaunch.session=stored: a user who agreed to the privacy terms and logged in before (a stored,
 * valid token); otherwise a fresh install.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        val server = ServerStandIn().start()
        SpUtils.putString("domain", server.domain)
        if (System.getProperty("launch.session") == "stored") storeSession(server)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "cn.lanretia.app.androidx-startup")
        Robolectric.setupContentProvider(Ktx::class.java, "cn.lanretia.app.ktx")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var quiet = 0
        while (quiet < 20) {
            settle()
            val next = shadowOf(activity).nextStartedActivity
            if (next == null) {
                quiet++
                continue
            }
            quiet = 0
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
        println("Screen: ${activity.javaClass.name}")
        ShadowToast.getLatestToast()?.let { println("Last toast: ${ShadowToast.getTextOfLatestToast()}") }
        texts(activity.window.decorView).forEach { println("  $it") }
        server.stop()
    }

    /** As the user's earlier session left it: terms agreed, an SMS login's token stored. */
    private fun storeSession(server: ServerStandIn) = runBlocking {
        AppSettings.setPrivacyAgreed(true)
        ApiConfig.baseUrl = "https://${server.domain}/"
        val phone = "13800000000"
        HttpRequestManger.nonUserApiService.sendVerificationCode(phone)
        val login = TokenRepository().getToken(phone, server.lastSmsCode(phone)!!) as ApiResult.Success
        AppData.instance.token = login.data.token!!
        AppData.instance.mobile = phone
    }

    private fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(40)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
