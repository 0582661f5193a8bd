/*
 * Supplies a ViewPager2 with two fragment pages that FragmentStateAdapter saves and restores, tied
 * to the given fragment's lifecycle.
 */
package com.talmefen.app.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talmefen.app.home.ui.HomeCardMlFragment
import com.talmefen.app.home.ui.HomeNextCardMlFragment

/** ML home pager: the current-period card, then the next-period card. */
class HomeMlFlowStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) HomeCardMlFragment() else HomeNextCardMlFragment.newInstance()
}
