/*
 * Binds the dot row to a ViewPager2: it sets the dot count, re-measures, marks the pager's current
 * page and then follows each onPageSelected.
 */
package com.talmefen.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2

/** Dots that follow a pager's current page. */
class GuideIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PageIndicatorView(context, attrs) {

    fun bindViewPager(viewPager: ViewPager2, count: Int) {
        this.count = count
        // The measured width depends on count, so a new layout pass is needed.
        requestLayout()
        setIndicatorSelected(viewPager.currentItem)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = setIndicatorSelected(position)
        })
    }
}
