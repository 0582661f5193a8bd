/*
 * Shows the pre-charged card detail. On start it requests the detail for the current iccid, and
 * the observer fills in the card number, balance and next-package time once the state is SUCCESS.
 * Below that, a ViewPager2 holds four coupon-list pages linked to a tab indicator whose titles
 * come from tabTitles in the same order. Top-bar and layout click handlers open an info dialog, a
 * toast dialog or the recharge screen.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.lanretia.app.R
import com.talmefen.app.base.ext.bindFragments
import com.talmefen.app.base.ext.bindViewPager2
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.common.DeviceConfig
import com.talmefen.app.databinding.ActivityPreCardDetailBinding
import com.talmefen.app.home.dialog.TipsDialog
import com.talmefen.app.personal.dialog.ToastDialog
import com.talmefen.app.personal.viewmodel.PreCardDetailViewModel
import com.talmefen.app.promotion.ui.PreCardRechargeActivity
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.ToastUtils
import com.milarix.basemvvm.base.uistate.PageState
import navigation.ActivityNavigator
import com.talmefen.app.widget.topbar.TopBar
import statusbar.StatusBarUtil
import titlebar.TopBarAction

/**
 * @description 卡券-预充值 详情
 */
class PreCardDetailActivity :
    MviBaseActivity<PreCardDetailViewModel, ActivityPreCardDetailBinding>() {

    /**
     * Tab labels; their order and count must match the pages added in initView, because the
     * indicator maps each title index to the page at the same index.
     */
    var tabTitles = listOf("可使用", "待使用", "已使用", "已过期")
    var fragments = java.util.ArrayList<Fragment>()

    /**
     * Built lazily on first show, so resources are read only after the activity exists; it is
     * opened from the top-bar action in getTitleBarConfig.
     */
    private val tipsDialog by lazy {
        TipsDialog(
            this,
            resources.getString(R.string.pre_charge_info_title),
            resources.getString(R.string.pre_charge_info_content)
        )
    }

    /**
     * Also built lazily; it is shown through the layout's showToast binding on
     * PreCardClickHandler.
     */
    private val toastDialog by lazy {
        ToastDialog(
            this,
            resources.getString(R.string.pre_card_toast)
        )
    }


    override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.detailStateLiveData.observe(this) { res ->
            // 取出结果和状态
            val detail = res.preCardDetail
            // pageState must be non-null here; any state other than the four handled ones falls
            // into the empty else branch and changes nothing.
            when (res.pageState!!) {
                PageState.SUCCESS -> {
                    hideLoading()
                    // The card number comes from the same AppData iccid used for the request in
                    // initData, not from the response.
                    mDatabind.tvCardNo.setText(AppData.instance.iccid)
                    mDatabind.tvBalance.text = detail.availableBalance
                    // Keeps only the first ten characters; a null time leaves the text null, while
                    // a string shorter than ten characters throws.
                    mDatabind.tvNextPackageTime.text = detail.systemAutoOrderNextPackageTime?.substring(0, 10)
                }
                PageState.EMPTY -> {
                    hideLoading()
                    ToastUtils.showMessage(mDatabind.topBar, "获取的数据为空")
                }
                PageState.ERROR -> {
                    hideLoading()
                    ToastUtils.showError(mDatabind.topBar, res.pageState!!)
                }
                PageState.LOADING -> {
                    showLoading()
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getPreCardDetail(AppData.instance.iccid)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.setClick(PreCardClickHandler())

        // Arguments 1 to 4 pair with tabTitles positions 0 to 3, so page index and tab index line
        // up.
        fragments.add(CouponListFragment.newInstance("1"))
        fragments.add(CouponListFragment.newInstance("2"))
        fragments.add(CouponListFragment.newInstance("3"))
        fragments.add(CouponListFragment.newInstance("4"))

        // offscreenPageLimit equals the page count, 4 here, so every coupon list stays created
        // instead of being rebuilt when it is swiped out of view.
        mDatabind.viewPager.bindFragments(
            supportFragmentManager, lifecycle,
            fragments
        ).offscreenPageLimit = fragments.size

        mDatabind.magicIndicator.bindViewPager2(
            mDatabind.viewPager, mStringList = tabTitles,
            textColor = R.color.app_color
        ) { }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pre_card_detail
    }

    override fun initStatusBar() {
        // The status bar colour follows the theme: the dark theme uses the dark text colour, and
        // any other theme uses the app colour.
        if (DeviceConfig.isBlackTheme()) {
            StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_text_color))
        } else {
            StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.app_color))
        }
    }

    override fun getTitleBarConfig(): TopBarAction {
        return TopBarAction(
            ResourceUtils.getString(R.string.pre_charge_info_title),
            View.OnClickListener {
                tipsDialog.show()
            })
    }


    inner class PreCardClickHandler {
        fun openRecharge() {
            ActivityNavigator.startActivity<PreCardRechargeActivity>(
                this@PreCardDetailActivity,
                PreCardRechargeActivity::class.java
            )
        }

        fun showToast() {
            toastDialog.show()
        }
    }
}
