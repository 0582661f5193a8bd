/*
 * Displays the outcome of a package change: the old and new package names and the effect time.
 * These values come from the ChangePackageResultBean that ChangePackageActivity passes under the
 * "result" extra. The only action is a back button, which closes the screen.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityChangePackageSuccessBinding
import com.talmefen.app.personal.bean.ChangePackageResultBean
import com.talmefen.app.personal.viewmodel.ChangePackageSuccessViewModel
import com.talmefen.app.widget.topbar.TopBar

class ChangePackageSuccessActivity :
    MviBaseActivity<ChangePackageSuccessViewModel, ActivityChangePackageSuccessBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_change_package_success

    private var result: ChangePackageResultBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.setClick(BackClickActions())

        // The key "result" must match the one used in ChangePackageActivity.openSuccessPage.
        val value = intent.getSerializableExtra("result")
        result = value as ChangePackageResultBean
        // Each field is set straight from the bean, so a null property shows as empty text.
        mDatabind.oldPackageName.text = result?.oldPackageName
        mDatabind.newPackageName.text = result?.newPackageName
        mDatabind.effectTime.text = result?.effectTime
    }

    override fun getTitleBar(): TopBar = mDatabind.topBar

    inner class BackClickActions {
        fun goBack() {
            finish()
        }
    }
}
