/*
 * Checks the app's card number, number, money, click-throttle and settings helpers under
 * Robolectric, which provides the Android clock and context they run on. Every test starts in a
 * fresh Robolectric environment, so stored settings begin empty, which the settings test relies
 * on.
 */
package com.talmefen.app.utils

import android.os.SystemClock
import com.talmefen.app.common.DeviceConfig
import com.talmefen.app.common.UiMode
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Before
    fun setUp() {
    }

    @Test
    fun cardNumberAndNumberFormats() {
        // A non-empty second argument takes precedence over the first; two nulls give an empty
        // string.
        assertEquals("1234", StringUtils.getShowCardNum("8986001234", "1234"))
        assertEquals("8986001234", StringUtils.getShowCardNum("8986001234", ""))
        assertEquals("", StringUtils.getShowCardNum(null, null))
        // format drops trailing zeros and keeps at most two decimals; 1.255 is expected as 1.26.
        assertEquals(listOf("2", "2.5", "1.26", "100"), listOf(2.0, 2.5, 1.255, 100.0).map(StringUtils::format))
        assertEquals("2.00", StringUtils.formatDecimal(2.0))
        // Below 1 the value is shown in MB: 0.5 gives 512, so 1 GB counts as 1024 MB.
        assertEquals("1.50GB" to "512MB", StringUtils.formatFlow(1.5) to StringUtils.formatFlow(0.5))
    }

    @Test
    fun moneyParsesSafely() {
        // Surrounding spaces are trimmed, and unparsable text gives zero instead of throwing.
        assertEquals(BigDecimal("9.90"), StringUtils.stringToBigDecimal(" 9.90 "))
        assertEquals(BigDecimal.ZERO, StringUtils.stringToBigDecimal("n/a"))
        assertEquals("12.50", StringUtils.getMoneyByYuan(StringUtils.strException("12.5")))
        // A null amount comes out as 0.00.
        assertEquals("0.00", StringUtils.getMoneyByYuan(StringUtils.strException(null)))
    }

    @Test
    fun secondClickWithinASecondIsRefused() {
        // Moves the clock five seconds ahead so the first click is far from any earlier one.
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 5000)
        assertTrue(StringUtils.isClickValid())
        assertFalse(StringUtils.isClickValid())
        // One second later a click is accepted again.
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 1000)
        assertTrue(StringUtils.isClickValid())
    }

    @Test
    fun settingsPersistInPreferences() {
        // A missing key reads as null, not as an empty string.
        assertNull(SpUtils.getString("token"))
        SpUtils.putString("token", "t1")
        assertEquals("t1", SpUtils.getString("token"))

        assertFalse(AppSettings.isPrivacyAgreed())
        AppSettings.setPrivacyAgreed(true)
        assertTrue(AppSettings.isPrivacyAgreed())

        // The default mode is ONE with the status bar off; setting THREE stores its name under
        // ui_mode and turns the status bar on.
        assertEquals(UiMode.ONE, DeviceConfig.uiMode)
        assertFalse(DeviceConfig.isStatusBarEnabled())
        DeviceConfig.uiMode = UiMode.THREE
        assertEquals("THREE", SpUtils.getString("ui_mode"))
        assertEquals(UiMode.THREE, DeviceConfig.uiMode)
        assertTrue(DeviceConfig.isStatusBarEnabled())
    }
}
