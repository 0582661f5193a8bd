package com.talmefen.app

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.mainthread.MainHandlers
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.talmefen.app.area.bean.AreaBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import network.NetworkUtils
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker
import org.jaaksi.pickerview.widget.PickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfraTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun optionPickerReturnsTheLinkedPick() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val county = AreaBean("3", "Xigaze", null)
        val areas = listOf(AreaBean("1", "Tibet", listOf(AreaBean("2", "Lhasa", null), AreaBean("4", "Nyingchi", listOf(county)))))
        var picked: List<String?> = emptyList()
        val picker = OptionPicker.Builder(activity, 3, object : OptionPicker.OnOptionSelectListener {
            override fun onOptionSelect(picker: OptionPicker?, selectedPosition: IntArray?, selectedOptions: Array<OptionDataSet?>?) {
                picked = selectedOptions!!.map { (it as AreaBean?)?.label }
            }
        }).create()
        picker.setData(areas)
        picker.show()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun View.columns(): List<PickerView> = when (this) {
            is PickerView -> listOf(this)
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).columns() }
            else -> emptyList()
        }
        dialog.window!!.decorView.columns()[1].let {
            it.value = 1
            shadowOf(it).onValueChangeListener.onValueChange(it, 0, 1)
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Tibet", "Nyingchi", "Xigaze"), picked)
    }

    @Test
    fun mainDispatcherRunsOnTheMainLooperAfterTheDelay() {
        val dispatcher = MainHandlers.mainDispatcher!!
        val seen = mutableListOf<String>()
        CoroutineScope(dispatcher).launch {
            seen.add(Thread.currentThread().name)
            delay(500)
            seen.add("late")
        }
        idle()
        assertEquals(listOf(Looper.getMainLooper().thread.name), seen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("late", seen.last())
    }

    @Test
    fun loopbackHostIsReachable() {
        assertTrue(NetworkUtils.isReachable("localhost"))
        assertTrue(NetworkUtils.isConnected(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun oneKeyTokenRequestFailsThroughTheListener() {
        val results = mutableListOf<String>()
        val helper = PhoneNumberAuthHelper.getInstance(RuntimeEnvironment.getApplication(), object : TokenResultListener {
            override fun onTokenSuccess(s: String) { results.add("token") }
            override fun onTokenFailed(s: String) { results.add(TokenRet.fromJson(s).code) }
        })
        helper.getLoginToken(RuntimeEnvironment.getApplication(), 5000)
        idle()
        assertEquals(listOf(PhoneNumberAuthHelper.CODE_GET_TOKEN_FAIL), results)
    }

    @Test
    fun magicIndicatorFollowsThePage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val indicator = MagicIndicator(activity)
        val navigator = CommonNavigator(activity)
        val titles = mutableListOf<ClipPagerTitleView>()
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = 2
            override fun getTitleView(context: Context, index: Int) =
                ClipPagerTitleView(context).apply { text = "tab$index"; textColor = 1; clipColor = 2; titles.add(this) }
            override fun getIndicator(context: Context) = LinePagerIndicator(context)
        }
        indicator.navigator = navigator
        activity.setContentView(indicator)
        indicator.onPageSelected(1)
        assertEquals(listOf(1, 2), titles.map { it.currentTextColor })
        assertFalse(titles[0].isSelected)
    }
}
