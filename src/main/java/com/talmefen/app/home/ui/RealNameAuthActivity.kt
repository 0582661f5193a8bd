/*
 * Drives a three-step real-name check by swapping three fragments inside realname_content and
 * toggling the header's step indicator views. initView first shows step 0, and after that the step
 * follows string statuses posted on the "real_name_auth" event bus channel. updateStatusUi maps
 * each status to a header colour, the indicator visibility and a switchFragment call.
 * switchFragment finds each step by a fragment tag equal to its index, hides the step currently
 * shown and then adds or shows the target. currentIndex must be set after every switch so that the
 * next call hides the right fragment.
 */
package com.talmefen.app.home.ui

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.EmptyViewModel
import com.talmefen.app.databinding.ActivityRealNameAuthBinding
import com.talmefen.app.widget.topbar.TopBar
import eventbus.EventBus
import logging.LogUtils

class RealNameAuthActivity : MviBaseActivity<EmptyViewModel, ActivityRealNameAuthBinding>() {

    /**
     * Both fields are scratch values that each switchFragment call overwrites from the fragment
     * manager.
     */
    var targetFragment: Fragment? = null
    var currentFragment: Fragment? = null
    /**
     * Keyed by step index; the entry for step 1 is cleared before reuse so that getFragment builds
     * a new instance.
     */
    var fragmentCache = SparseArray<Fragment?>()
    /**
     * -1 means no step is shown yet, so the first lookup by tag "-1" finds nothing and nothing is
     * hidden.
     */
    private var currentIndex = -1


    override fun getLayoutId(): Int {
        return R.layout.activity_real_name_auth
    }

    override fun getTitleBar(): TopBar? {
        return mDatabind.topBar
    }

    /**
     * Returns the cached instance, or creates one for index 0, 1 or 2 and caches it; any other
     * index yields null and stores null.
     */
    private fun getFragment(index: Int): Fragment? {
        var fragment = fragmentCache[index]
        if (fragment != null) return fragment
        when (index) {
            0 -> fragment = RealNameInputFragment.newInstance()
            1 -> fragment = UploadIdCardFragment.newInstance()
            2 -> fragment = TakeVideoFragment.newInstance()
        }
        fragmentCache.put(index, fragment)
        return fragment
    }

    private fun switchFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Steps are added with their index as tag, so the fragment manager, not the cache, decides
        // whether a step is already attached.
        targetFragment = supportFragmentManager.findFragmentByTag(index.toString())
        currentFragment = supportFragmentManager.findFragmentByTag(currentIndex.toString())
        LogUtils.log("getFragment: 000index:" + index)
        // 如果要展示的Fragment就是当前的Fragment，什么也不做
        if (index == currentIndex) {
            // Nothing to do
        } else {
            // 隐藏当前的Fragment，展示目标Fragment
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            // Trace: at start, switching to 0 adds tag "0"; status "1" then hides "0" and adds
            // "1"; a later move from 0 back to 1 removes the old "1" and adds a new one, while 0
            // and 2 are only shown again.
            if (targetFragment == null) {
                // 创建新的Fragment
                targetFragment = getFragment(index)
                transaction.add(R.id.realname_content, targetFragment!!, index.toString())
            } else if (index == 1) {
                // Step 1 is built anew: the one shown before goes.
                transaction.remove(targetFragment!!)
                fragmentCache.put(index, null)
                targetFragment = getFragment(index)
                transaction.add(R.id.realname_content, targetFragment!!, index.toString())
            } else {
                transaction.show(targetFragment!!)
            }
        }
        // Committed even when the index did not change, in which case the transaction is empty.
        transaction.commit()
        currentIndex = index
    }

    override fun createObserver() {
        super.createObserver()
        // The observer is bound to this activity's lifecycle; the payload is cast to String?, and
        // a null payload leaves the screen unchanged.
        EventBus.getInstance().with("real_name_auth")
            .observe(this) { cardAuthStatus -> updateStatusUi(this, cardAuthStatus as String?) }
    }

    companion object {

        /**
         * Statuses "0" and "3" both return to step 0 with the light header; "1" shows the tip and
         * two indicators; "2" switches to the darker header with only the third indicator; any
         * other string does nothing.
         */
        private fun updateStatusUi(activity: RealNameAuthActivity, cardAuthStatus: String?) {
            if (cardAuthStatus != null) {
                when (cardAuthStatus) {
                    "0" -> {
                        activity.mDatabind.tipView.visibility = View.GONE
                        activity.mDatabind.headerLayout.setBackgroundColor(Color.parseColor("#F2F8FF"))
                        activity.mDatabind.stepOneView.visibility = View.VISIBLE
                        activity.mDatabind.stepTwoView.visibility = View.GONE
                        activity.mDatabind.stepThreeView.visibility = View.GONE
                        activity.switchFragment(0)
                    }

                    "1" -> {
                        // This is the only branch that dismisses the loading indicator.
                        activity.hideLoading()
                        activity.mDatabind.headerLayout.setBackgroundColor(Color.parseColor("#F2F8FF"))
                        activity.mDatabind.tipView.visibility = View.VISIBLE
                        activity.mDatabind.stepOneView.visibility = View.VISIBLE
                        activity.mDatabind.stepTwoView.visibility = View.VISIBLE
                        activity.mDatabind.stepThreeView.visibility = View.GONE
                        activity.switchFragment(1)
                    }

                    "2" -> {
                        activity.mDatabind.headerLayout.setBackgroundColor(Color.parseColor("#C1DCFA"))
                        activity.mDatabind.tipView.visibility = View.GONE
                        activity.mDatabind.stepOneView.visibility = View.GONE
                        activity.mDatabind.stepTwoView.visibility = View.GONE
                        activity.mDatabind.stepThreeView.visibility = View.VISIBLE
                        activity.switchFragment(2)
                    }

                    "3" -> {
                        activity.mDatabind.tipView.visibility = View.GONE
                        activity.mDatabind.headerLayout.setBackgroundColor(Color.parseColor("#C1DCFA"))
                        activity.mDatabind.stepOneView.visibility = View.VISIBLE
                        activity.mDatabind.stepTwoView.visibility = View.GONE
                        activity.mDatabind.stepThreeView.visibility = View.GONE
                        activity.switchFragment(0)
                    }
                }
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // After recreation currentIndex is -1 again, so a restored fragment tagged "0" is found
        // and shown rather than added.
        switchFragment(0)
    }
}
