/*
 * Supplies a ViewPager2 with two fragment pages that FragmentStateAdapter saves and restores, tied
 * to the given fragment's lifecycle and child fragments.
 */
package com.talmefen.app.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talmefen.app.home.ui.HomeCardProFragment
import com.talmefen.app.home.ui.HomeNextCardProFragment

/** Pro home pager: the current-period card, then the next-period card. */
class ProHomeFlowStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    /**
     * Any position other than 0 gives the second page, so the count above and this branch must
     * change together.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) HomeCardProFragment.newInstance() else HomeNextCardProFragment.newInstance()
}
