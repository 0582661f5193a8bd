/*
 * Shows a three-page, full-screen introduction and, once the user taps the start button on the
 * last page, moves on to the login screen. The adapter is attached to the pager first and the
 * indicator is bound to it with a page count of 3, matching the adapter's item count. The finish
 * listener marks the privacy policy as agreed and starts the analytics and debug SDKs only on the
 * first run. It then opens login and closes this screen.
 */
package com.talmefen.app.splash

import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityGuideBinding
import com.talmefen.app.login.ui.LoginActivity
import com.talmefen.app.push.UmengManager
import com.talmefen.app.splash.adapter.GuideAdapter
import com.talmefen.app.splash.adapter.GuideAdapter.OnFinishListener
import com.talmefen.app.splash.viewmodel.GuideViewModel
import com.talmefen.app.utils.AppSettings
import debugtool.DebugHelper
import com.talmefen.app.widget.topbar.TopBar
import navigation.ActivityNavigator

class GuideActivity : MviBaseActivity<GuideViewModel, ActivityGuideBinding>() {

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getTitleBar(): TopBar? {
        return null
    }

    /**
     * Built lazily because getString needs the activity's resources, which are not ready when
     * fields are first set up.
     */
    val guideAdapter by lazy {
        val slogan = getString(R.string.app_slogan)
        GuideAdapter(slogan)
    }

    override fun getLayoutId(): Int = R.layout.activity_guide

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vpContent.adapter = guideAdapter
        mDatabind.indicator.bindViewPager(mDatabind.vpContent, 3) // 初始化 Indicator
        guideAdapter.setListener(object : OnFinishListener {
            override fun onFinish() {
                // The flag is read before it is set below, so the SDK setup runs once, only on the
                // first pass through the guide.
                if (!AppSettings.isPrivacyAgreed()) {
                    // 未同意隐私政策，初始化SDK
                    UmengManager.instance.init()
                    DebugHelper.init()
                }
                AppSettings.setPrivacyAgreed(true)
                ActivityNavigator.startActivity(this@GuideActivity, LoginActivity::class.java)
                // Finishing here means pressing back from login does not return to the guide.
                finish()
            }
        })
    }
}
