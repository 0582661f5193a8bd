/*
 * Checks under Robolectric that MyApplication's start-up reached its last step, that refresh
 * layouts pick up the defaults it installs, and that push registration leaves a device token in
 * SpUtils.
 */
package com.talmefen.app.base

import android.app.Activity
import android.os.Looper
import cn.lanretia.app.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talmefen.app.push.UmengManager
import com.talmefen.app.utils.SpUtils
import me.jessyan.autosize.AutoSizeConfig
import org.jaaksi.pickerview.widget.DefaultCenterDecoration
import org.jaaksi.pickerview.widget.PickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    /** Robolectric creates the manifest's application and runs its onCreate before each test. */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Test
    fun onCreateRunsToItsEnd() {
        assertSame(app, MyApplication.application)
        // onCreate must have told AutoSize to ignore the system font scale.
        assertTrue(AutoSizeConfig.getInstance().isExcludeFontScale)
        // initPickerView is the last step of onCreate.
        assertEquals(16, PickerView.sCenterTextSize)
        // The picker's centre text and its divider line both take the app_color resource, read
        // back through the same application.
        assertEquals(app.getColor(R.color.app_color), PickerView.sCenterColor)
        assertEquals(app.getColor(R.color.app_color), DefaultCenterDecoration.sDefaultLineColor)
    }

    @Test
    fun refreshLayoutsGetTheDefaultHeaderAndFooter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No header or footer is set here, so whatever the layout holds comes from the defaults
        // MyApplication registers.
        val layout = SmartRefreshLayout(activity)
        activity.setContentView(layout)
        assertTrue(layout.refreshHeader is MaterialHeader)
        assertTrue(layout.refreshFooter is ClassicsFooter)
    }

    @Test
    fun pushRegistrationStoresTheDeviceToken() {
        UmengManager.instance.init()
        // Runs whatever init posted to the main looper before the stored token is read. A missing
        // token makes the length null, and the assert then fails.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(32, SpUtils.getString("umeng_device_token")?.length)
    }
}
