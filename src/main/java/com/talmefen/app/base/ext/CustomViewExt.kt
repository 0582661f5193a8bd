/*
 * Extension helpers that wire up paging UI and the soft keyboard. bindFragments gives a ViewPager2
 * a fragment-state adapter over a fixed list of fragments. bindViewPager2 builds a CommonNavigator
 * for a MagicIndicator whose tabs set the pager's current item when clicked. A page-change
 * callback registered on the pager sends its scroll and selection events back to the indicator, so
 * tabs and pager stay in step in both directions. hideKeyboard hides the soft keyboard for
 * whichever view in an activity has focus.
 */
package com.talmefen.app.base.ext

import android.app.Activity
import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.lanretia.app.R

import com.talmefen.app.base.MyApplication

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * ViewPager2与ViewPager适配
 */
fun ViewPager2.bindFragments(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    fragments: ArrayList<Fragment>,
    userInputEnabled: Boolean = true
): ViewPager2 {
    // When false, swiping is off and pages change only through currentItem, for example from tab
    // clicks.
    this.isUserInputEnabled = userInputEnabled
    // The adapter hands out the fragment objects from the passed list by position, and its item
    // count is read from fragments.size each time it is asked.
    adapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
    return this
}

/**
 * Titles come from mDataList when it is non-empty, otherwise from mStringList. clipColor and
 * textColor are color resource ids resolved through getColor, and action receives each selected
 * page index.
 */
fun MagicIndicator.bindViewPager2(
    viewPager: ViewPager2,
    mDataList: ArrayList<String> = ArrayList(),
    mStringList: List<String> = ArrayList(),
    clipColor: Int = R.color.black_text_color,
    textColor: Int = R.color.grey_text_color,
    adjustMode: Boolean = false,
    action: (Int) -> Unit = {}
) {
    // Built with the application context rather than the indicator's own context.
    val navigator = CommonNavigator(MyApplication.application)
    navigator.isAdjustMode = adjustMode
    navigator.adapter = object : CommonNavigatorAdapter() {

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // The dp values are converted to pixels, giving a 3dp-high, 30dp-wide underline with
            // 6dp rounded corners, drawn in app_color.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = UIUtil.dip2px(
                MyApplication.application,
                3.0
            ).toFloat()
            indicator.lineWidth = UIUtil.dip2px(
                MyApplication.application,
                30.0
            ).toFloat()
            indicator.roundRadius = UIUtil.dip2px(
                MyApplication.application,
                6.0
            ).toFloat()
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            indicator.setColors(indicator.resources.getColor(R.color.app_color))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val view = ClipPagerTitleView(MyApplication.application)
            // For example, an mDataList of two titles gives a count of 2, so index is 0 or 1 and
            // mStringList is ignored; mStringList is indexed only when mDataList is empty.
            view.text = if (mDataList.size != 0) mDataList[index] else mStringList[index]
            view.textColor = view.resources.getColor(textColor)
            view.clipColor = view.resources.getColor(clipColor)
            // A click moves the pager; onPageSelected reports the new index to action.
            view.setOnClickListener {
                viewPager.currentItem = index
            }
            return view
        }

        override fun getCount(): Int {
            // This must pick the same list as getTitleView. With both lists empty the navigator
            // has no tabs.
            return if (mDataList.size != 0) mDataList.size else mStringList.size
        }
    }
    this.navigator = navigator
    // The indicator animates only if it is told the pager's scroll state, offsets and selection,
    // so each callback is passed on to it.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindViewPager2.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindViewPager2.onPageSelected(position)
            // Runs after the indicator update, for both swipes and tab clicks.
            action.invoke(position)
        }
    })
}

/**
 * Returns without doing anything if the activity is null or no view has focus, because the focused
 * view's window token is needed to hide the keyboard.
 */
fun Activity?.hideKeyboard() {
    if (this == null) return
    val view = currentFocus ?: return
    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
