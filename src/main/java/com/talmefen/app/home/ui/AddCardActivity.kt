/*
 * Runs a four-step flow inside one container and switches between step fragments by index. The
 * index comes from the launch intent's "index" extra or from "go_navigation_data" event strings
 * "0" to "3". Each switch sets the step indicator, which shows 1, 2, 2 and 3 for the four indexes,
 * and then calls showFragment. showFragment hides the fragment tagged with the previous index and
 * then shows or adds the one tagged with the new index. Fragments are built once and cached by
 * position, except position 1, which is rebuilt every time it is shown again.
 */
package com.talmefen.app.home.ui

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityAddCardBinding
import com.talmefen.app.home.viewmodel.AddCardViewModel
import com.talmefen.app.promotion.ui.NewBindCarPackageFragment
import eventbus.EventBus
import com.talmefen.app.widget.topbar.TopBar

class AddCardActivity : MviBaseActivity<AddCardViewModel, ActivityAddCardBinding>() {

    /**
     * Holds the fragment found by tag for the requested position in the latest showFragment call;
     * each call overwrites it.
     */
    private var currentFragment: Fragment? = null
    private var previousFragment: Fragment? = null

    //当前选择的第几个
    private var currentIndex = -1

    /**
     * Keyed by position 0 to 3; position 1's entry is removed before a rebuild, so createFragment
     * makes a new instance for it.
     */
    private val fragmentCache = SparseArray<Fragment?>()

    //启动是第几个
    private var startIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_add_card
    }

    override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    override fun initData() {
        super.initData()
        mDatabind.setClick(BindingCallback())
        // A missing extra gives 0, the first step; a value outside 0..3 matches no branch in
        // selectTab, so no fragment is shown.
        startIndex = intent.getIntExtra("index", 0)
        selectTab(startIndex)
    }

    override fun createObserver() {
        super.createObserver()
        // Only the strings "0" to "3" change the step; any other value, or null, matches no branch
        // and is ignored.
        EventBus.getInstance()
            .with("go_navigation_data")
            .observe(this, Observer {
                onNavigationData(it as String?)
            })
    }

    private fun onNavigationData(step: String?) {
        // Uses the same index-to-indicator mapping as selectTab, so indexes 1 and 2 both show
        // indicator step 2.
        when (step) {
            "0" -> {
                mDatabind.stepView.setStep(1)
                showFragment(0)
            }

            "1" -> {
                mDatabind.stepView.setStep(2)
                showFragment(1)
            }

            "2" -> {
                mDatabind.stepView.setStep(2)
                showFragment(2)
            }

            "3" -> {
                mDatabind.stepView.setStep(3)
                showFragment(3)
            }
        }
    }

    private fun createFragment(position: Int): Fragment {
        var fragment = fragmentCache[position]
        if (fragment == null) {
            fragment = when (position) {
                0 -> InputIccidFragment.newInstance()

                1 -> NewBindCarPackageFragment.newInstance("bind")

                2 -> PaymentFragment.newInstance("fragment")

                3 -> BuySuccessFragment.create()

                else -> null
            }
            fragmentCache.put(position, fragment)
        }
        // A position outside 0..3 leaves fragment null, and the !! then throws
        // NullPointerException; selectTab and onNavigationData only pass 0..3.
        return fragment!!
    }

    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                mDatabind.stepView.setStep(1)
                showFragment(0)
            }

            1 -> {
                mDatabind.stepView.setStep(2)
                showFragment(1)
            }

            2 -> {
                mDatabind.stepView.setStep(2)
                showFragment(2)
            }

            3 -> {
                mDatabind.stepView.setStep(3)
                showFragment(3)
            }
        }
    }

    private fun showFragment(position: Int) {
        val ft = supportFragmentManager.beginTransaction()
        // Fragments are tagged with their position as text, such as "2". On the first call
        // currentIndex is -1, so the lookup for tag "-1" finds nothing to hide.
        currentFragment = supportFragmentManager.findFragmentByTag("$position")
        previousFragment = supportFragmentManager.findFragmentByTag("$currentIndex")
        // Requesting the position already shown changes nothing; an empty transaction is still
        // committed.
        if (position != currentIndex) {
            if (previousFragment != null) ft.hide(previousFragment!!)
            if (currentFragment == null) {
                currentFragment = createFragment(position)
                ft.add(R.id.fragment, currentFragment!!, "$position")
            } else if (position == 1) {
                // The package step is built anew each time: the one shown before goes.
                ft.remove(currentFragment!!)
                // Without this removal, createFragment would return the cached instance that was
                // just removed, instead of building a new one.
                fragmentCache.remove(position)
                currentFragment = createFragment(position)
                ft.add(R.id.fragment, currentFragment!!, "$position")
            } else {
                ft.show(currentFragment!!)
            }
        }
        // The transaction is only scheduled here, while currentIndex below is updated at once.
        ft.commit()
        // This is recorded even when nothing changed, so the next call hides this position's
        // fragment.
        currentIndex = position
    }

    inner class BindingCallback {

    }

}
