/*
 * Fills the about screen: initView sets the version line once, initData asks the view model for
 * company info, and createObserver shows the phones and address on SUCCESS when company info is
 * not null.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityAboutBinding
import com.talmefen.app.personal.viewmodel.AboutViewModel
import com.talmefen.app.utils.AppVersionUtils
import com.talmefen.app.utils.ResourceUtils
import com.milarix.basemvvm.base.uistate.PageState
import com.talmefen.app.widget.topbar.TopBar

class AboutActivity:MviBaseActivity<AboutViewModel, ActivityAboutBinding>() {
    override fun createObserver() {
        super.createObserver()
        // The binding's lifecycle owner must already be set when createObserver runs, because the
        // !! throws a NullPointerException if it is null.
        viewModel.state.observe(mDatabind.lifecycleOwner!!) { state ->
            when (state.pageState) {
                PageState.SUCCESS -> {
                    //显示信息
                    state.companyInfo?.let {
                        mDatabind.officialTel.text = it.officalTel
                        mDatabind.businessTel.text = it.businessTel
                        mDatabind.address.text = it.address
                    }
                }

                else -> {}
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The label is the localized version_name string followed directly by the app version,
        // with no separator added here.
        mDatabind.versionName.text = ResourceUtils.getString(R.string.version_name) + AppVersionUtils.getAppVersion(this)
    }
    override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }
}
