package com.talmefen.app.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Card pager: a card shrinks and fades as it slides away from the centre. */
class CardPagerTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offset = abs(position).coerceAtMost(1f)
        page.scaleX = 1 - 0.1f * offset
        page.scaleY = 1 - 0.1f * offset
        page.alpha = 1 - 0.5f * offset
    }
}
