/*
 * Hosts the home, chat and personal tabs as fragments kept in a list at indices 0 to 2, with their
 * tags in a parallel list at the same indices. A fragment is added on its first showing and is
 * later only hidden or shown, so each tab keeps its state. currentPosition tracks the visible tab
 * and is saved across recreation. Tab changes come from the bottom bar or from an "index" EventBus
 * event and go through switchFragment. The activity also fetches app config into AppData,
 * registers a WeChat receiver and exits the process on a second back press within two seconds.
 */
package com.talmefen.app.main

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import cn.lanretia.app.R
import com.google.android.material.navigation.NavigationBarView
import com.talmefen.app.base.MyApplication
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.chat.ChatFragment
import com.talmefen.app.common.DeviceConfig
import com.talmefen.app.common.UiMode
import com.talmefen.app.databinding.ActivityMainBinding
import com.talmefen.app.home.HomeFragment
import com.talmefen.app.home.HomeMlFragment
import com.talmefen.app.home.ProHomeFragment
import com.talmefen.app.main.viewmodel.MainViewModel
import com.talmefen.app.personal.PersonalFragment
import com.talmefen.app.push.UmengManager
import com.talmefen.app.widget.topbar.TopBar
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import eventbus.EventBus
import kotlin.system.exitProcess
import toast.ToastHelper

/**
 * 主页面，底部有三个导航按钮
 */
class MainActivity : MviBaseActivity<MainViewModel, ActivityMainBinding>() {

    //存放fragment
    private val fragments = arrayListOf<Fragment>()
    /**
     * Index of the visible fragment in both fragments and fragmentTags; it must stay within 0..2.
     */
    private var currentPosition: Int = 0
    /**
     * -1 means no back press yet, so the first press can never exit.
     */
    private var lastBackPressTime:Long = -1L

    // 定义基础的 Fragment Tag 列表
    private val fragmentTags = ArrayList<String>()

    /**
     * The order must match the fragments list, because fragments are added and looked up by the
     * tag at the same index.
     */
    init {
        // 初始化基础 Tag (首页, 聊天, 个人中心)
        fragmentTags.add(FRAGMENT_TAG_HOME)
        fragmentTags.add(FRAGMENT_TAG_CHAT)
        fragmentTags.add(FRAGMENT_TAG_MINE)
    }

    companion object {
        //首页
        private const val FRAGMENT_TAG_HOME = "HOME"
        //聊天
        private const val FRAGMENT_TAG_CHAT = "CHAT"
        //我的
        private const val FRAGMENT_TAG_MINE = "MINE"
    }


    @SuppressLint("RestrictedApi")
    override fun initView(bundle: Bundle?) {
        super.initView(bundle)

        UmengManager.instance.init()

        MyApplication.application.initX5()

        // 恢复Fragment（处理屏幕旋转）
        if (bundle == null) {
            currentPosition = 0
            createFragments()
        } else {
            // Activity重建，重用现有Fragment
            currentPosition = bundle.getInt("prePos")
            // After recreation the FragmentManager restores the fragments that were added, under
            // their tags, so looking them up avoids adding duplicates. For example, if only home
            // and chat were visited before rotation, the MINE lookup returns null and a new
            // PersonalFragment is created.
            val homeFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_HOME)?:getHomeFragment()
            val chatFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_CHAT)?:ChatFragment.newInstance(AppData.instance.mobile)
            val myFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_MINE) ?: PersonalFragment.newInstance()
            // The order home, chat, mine gives the indices that handleNavigationItem and
            // selectNavigationItem assume.
            fragments.clear()
            fragments.add(homeFragment)
            fragments.add(chatFragment)
            fragments.add(myFragment)
        }

        // 显示当前位置的 fragment
        showFragment(currentPosition)
        //监听选择
        setNavigationListener()

        //注册微信
        registerWxApi()

    }

    /**
     * 处理选择页面下标切换逻辑
     */
    private fun handleNavigationItem(item: MenuItem): Boolean {
        // Returning false for an unknown id tells the bar not to select that item.
        when (item.itemId) {
            R.id.navigation_home -> {
                switchFragment(0)  // 首页始终索引为 0
            }
            R.id.navigation_kf -> {
                switchFragment(1)  // 聊天始终索引为 1
            }
            R.id.navigation_mine -> {
                switchFragment(2)  // 个人中心始终索引为 2
            }
            else -> return false
        }
        return true
    }

    @SuppressLint("RestrictedApi")
    private fun selectNavigationItem(item: Int) {
        val nav = when (item) {
            0->{
                R.id.navigation_home
            }

            1->{
                R.id.navigation_kf
            }

            2->{
                R.id.navigation_mine
            }

            else->{
                // An index with no menu item (and no fragment) is ignored.
                return
            }
        }
        // switchFragment runs first, so if setting selectedItemId notifies the listener, the
        // listener reaches switchFragment's early return instead of switching a second time.
        switchFragment(item)
        mDatabind.bottomNavigation.selectedItemId = nav;
    }

    /**
     * Kept so that onDestroy can unregister it.
     */
    private var wxReceiver: BroadcastReceiver? = null

    /**
     * 注册微信相关回调
     */
    private fun registerWxApi() {
        val wxApi = WXAPIFactory.createWXAPI(this, "", false)
        wxApi.registerApp("")
        // Registers the app again each time the refresh action is broadcast.
        registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    wxApi.registerApp("")
                }
            }.also { wxReceiver = it }, IntentFilter(
                "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"
            )
        )
    }


    private fun createFragments() {
        // Clearing first means the list never holds more than three entries.
        fragments.clear()
        fragments.apply {
            add(getHomeFragment())
            add(ChatFragment.newInstance(AppData.instance.mobile))
            add(PersonalFragment.newInstance())
        }
    }

    private fun setNavigationListener() {
        mDatabind.bottomNavigation.setOnItemSelectedListener(NavigationBarView.OnItemSelectedListener { item ->
            handleNavigationItem(item)
        })
    }

    /**
     * 显示fragment
     */
    private fun showFragment(show: Int) {
        // A fragment that is already added, such as one restored after recreation, is only shown.
        // Otherwise it is added under its tag so that it can be found again after recreation.
        if (fragments[show].isAdded) {
            supportFragmentManager.beginTransaction()
                .show(fragments[show])
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.content_fragment,
                    fragments[show],
                    fragmentTags[show]
                )
                .commit()
        }
    }

    private fun showExitToast() = ToastHelper(
        this,
        "再按一次退出",
        Toast.LENGTH_SHORT
    ).show()

    /**
     * 根据选项切换fragment
     *
     * @item：选项下标
     */
    private fun switchFragment(item: Int) {
        // Reselecting the visible tab does nothing.
        if (item == currentPosition) return
        val transaction = supportFragmentManager.beginTransaction()
        val preFragment = fragments[currentPosition]
        val targetFragment = fragments[item]
        // For example, going from home (0) to chat (1) for the first time hides home and adds chat
        // under CHAT. Going back hides chat and only shows home.
        if (targetFragment.isAdded) {
            transaction.hide(preFragment).show(targetFragment).commit()
        } else {
            transaction.hide(preFragment)
                .add(R.id.content_fragment, fragments[item], fragmentTags[item]).commit()
        }
        // Updated so the next switch hides this fragment.
        currentPosition = item
    }

    override fun getTitleBar(): TopBar? = null

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun isFullScreen(): Boolean {
        val uiMode = DeviceConfig.uiMode
        return uiMode == UiMode.THREE || super.isFullScreen()
    }

    /**
     * 根据配置获取不同的首页Fragment
     */
    private fun getHomeFragment(): Fragment {
        val uiMode = DeviceConfig.uiMode

        // The when covers every UiMode, and each mode yields a different home fragment.
        return when (uiMode) {
            UiMode.ONE -> HomeFragment.newInstance()

            UiMode.TWO -> ProHomeFragment.newInstance()

            UiMode.THREE -> HomeMlFragment.newInstance()
        }
    }


    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // For example, presses at 1000 ms and 2500 ms differ by 1500, which is under 2000, so the
        // process exits. Presses at 1000 ms and 3500 ms show the toast again and reset the time to
        // 3500.
        if (lastBackPressTime != -1L && currentTime - lastBackPressTime < 2000) { // 2秒内双击
            // Analytics is notified before exitProcess ends the process at once.
            MobclickAgent.onKillProcess(this)
            exitProcess(0)
        } else {
            showExitToast()
            lastBackPressTime = currentTime
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wxReceiver?.let { unregisterReceiver(it) }
        fragments.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in initView.
        outState.putInt("prePos", currentPosition)
    }

    override fun createObserver() {
        super.createObserver()
        // The payload must be an Int. Indices outside 0..2 are ignored by selectNavigationItem.
        EventBus.getInstance().with("index").observe(this@MainActivity) { index ->
            selectNavigationItem(index as Int)
        }

        // Null URLs are stored as empty strings, so AppData never receives null here.
        viewModel.appConfigLiveData().observe(mDatabind.lifecycleOwner!!){ it->
            AppData.instance.externalWebUrl =it.externalWebUrl?:""
            AppData.instance.customerServiceUrl=it.customerServiceUrl?:""
        }
    }

    override fun initData() {
        super.initData()

        // The config result reaches AppData through the appConfigLiveData observer set up in
        // createObserver.
        viewModel.fetchAppConfig()

        viewModel.fetchDeviceInfo()
    }

}
