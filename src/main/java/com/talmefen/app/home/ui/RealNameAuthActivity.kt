package com.talmefen.app.home.ui

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import bus.EventBus
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.EmptyViewModel
import com.talmefen.app.databinding.ActivityRealNameAuthBinding
import logging.LogUtils
import titlebar.TitleBar

class RealNameAuthActivity : MviBaseActivity<EmptyViewModel, ActivityRealNameAuthBinding>() {

    var targetFragment: Fragment? = null
    var currentFragment: Fragment? = null
    var fragmentCache = SparseArray<Fragment?>()
    /**
     * -1 means no step is shown yet. The first lookup by tag "-1" finds nothing, so nothing gets
     * hidden.
     */
    private var currentIndex = -1


    override fun getLayoutId(): Int {
        return R.layout.activity_real_name_auth
    }

    override fun getTitleBar(): TitleBar? {
        return binding.topBar
    }

    /**
     * Returns the cached instance, or builds one for steps 0–2. Any other index yields null, and
     * that null is cached too.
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
        // Fragments are added under their index as a tag, so this finds a step that was already
        // added.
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
            if (targetFragment == null) {
                // 创建新的Fragment
                targetFragment = getFragment(index)
                transaction.add(R.id.realname_content, targetFragment!!, index.toString())
            } else if (index == 1) {
                fragmentCache.put(index, null)
                targetFragment = getFragment(index)
                transaction.add(R.id.realname_content, targetFragment!!, index.toString())
            } else {
                transaction.show(targetFragment!!)
            }
        }
        // currentIndex is updated right after commit, so the next call compares against this step
        // even before the transaction has run.
        transaction.commit()
        currentIndex = index
    }

    override fun initObserver() {
        super.initObserver()
        // The "real_name_auth" event carries the status string. It is observed with this activity
        // as lifecycle owner.
        EventBus.get().with("real_name_auth", String::class.java)
            .observe(this) { cardAuthStatus -> updateStatusUi(this, cardAuthStatus) }
    }

    companion object {

        /**
         * Each status sets the header colour and step indicators, then switches fragment. A null
         * or unrecognised status changes nothing.
         */
        private fun updateStatusUi(activity: RealNameAuthActivity, cardAuthStatus: String?) {
            if (cardAuthStatus != null) {
                when (cardAuthStatus) {
                    "0" -> {
                        activity.binding.tipView.visibility = View.GONE
                        activity.binding.headerLayout.setBackgroundColor(Color.parseColor("#F2F8FF"))
                        activity.binding.stepOneView.visibility = View.VISIBLE
                        activity.binding.stepTwoView.visibility = View.GONE
                        activity.binding.stepThreeView.visibility = View.GONE
                        activity.switchFragment(0)
                    }

                    "1" -> {
                        // Only status "1" hides the loading indicator here.
                        activity.hideLoading()
                        activity.binding.headerLayout.setBackgroundColor(Color.parseColor("#F2F8FF"))
                        activity.binding.tipView.visibility = View.VISIBLE
                        activity.binding.stepOneView.visibility = View.VISIBLE
                        activity.binding.stepTwoView.visibility = View.VISIBLE
                        activity.binding.stepThreeView.visibility = View.GONE
                        activity.switchFragment(1)
                    }

                    "2" -> {
                        activity.binding.headerLayout.setBackgroundColor(Color.parseColor("#C1DCFA"))
                        activity.binding.tipView.visibility = View.GONE
                        activity.binding.stepOneView.visibility = View.GONE
                        activity.binding.stepTwoView.visibility = View.GONE
                        activity.binding.stepThreeView.visibility = View.VISIBLE
                        activity.switchFragment(2)
                    }

                    "3" -> {
                        activity.binding.tipView.visibility = View.GONE
                        activity.binding.headerLayout.setBackgroundColor(Color.parseColor("#C1DCFA"))
                        activity.binding.stepOneView.visibility = View.VISIBLE
                        activity.binding.stepTwoView.visibility = View.GONE
                        activity.binding.stepThreeView.visibility = View.GONE
                        activity.switchFragment(3)
                    }
                }
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Step 0 is shown before any status event arrives.
        switchFragment(0)
    }
}
