// Stand-in for MagicIndicator's CommonNavigatorAdapter, IPagerIndicator and IPagerTitleView (not on Maven Central).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.view.View

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
    abstract fun getIndicator(context: Context): IPagerIndicator
}

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
}

interface IPagerIndicator {
    /** The title views, laid out in the same parent as the indicator. */
    fun onPositionDataProvide(titles: List<View>)
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
}
