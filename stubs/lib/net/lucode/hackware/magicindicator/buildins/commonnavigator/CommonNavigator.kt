// Stand-in for MagicIndicator's CommonNavigator (not on Maven Central).
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A row of titles with the indicator drawn over it; adjust mode shares the width out evenly. */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    var isAdjustMode = false
    private val titles = LinearLayout(context)
    private var indicator: IPagerIndicator? = null

    /** Set after isAdjustMode: the views are built here. */
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            removeAllViews()
            titles.removeAllViews()
            val a = value ?: return
            val width = if (isAdjustMode) 0 else WRAP_CONTENT
            val views = (0 until a.getCount()).map { a.getTitleView(context, it) as View }
            views.forEach { titles.addView(it, LinearLayout.LayoutParams(width, MATCH_PARENT, if (isAdjustMode) 1f else 0f)) }
            val layer = FrameLayout(context)
            layer.addView(titles, MATCH_PARENT, MATCH_PARENT)
            indicator = a.getIndicator(context).also {
                it.onPositionDataProvide(views)
                layer.addView(it as View, MATCH_PARENT, MATCH_PARENT)
            }
            if (isAdjustMode) addView(layer, MATCH_PARENT, MATCH_PARENT)
            else addView(HorizontalScrollView(context).apply { addView(layer, WRAP_CONTENT, MATCH_PARENT) })
            onPageSelected(0)
        }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        for (i in 0 until titles.childCount) {
            val title = titles.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, titles.childCount) else title.onDeselected(i, titles.childCount)
        }
        indicator?.onPageScrolled(position, 0f, 0)
    }

    /**
     * The state is dropped here, unlike the library's CommonNavigator, which passes it on to its
     * indicator.
     */
    override fun onPageScrollStateChanged(state: Int) {}
}
