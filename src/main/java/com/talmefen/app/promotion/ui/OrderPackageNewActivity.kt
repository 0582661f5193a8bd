/*
 * Hosts NewBindCarPackageFragment inside the activity_order_package_new layout. The activity
 * itself only supplies the layout id and the binding's top bar to the base class.
 */
package com.talmefen.app.promotion.ui

import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityOrderPackageNewBinding
import com.talmefen.app.promotion.viewmodel.OrderPackageNewViewModel
import com.talmefen.app.widget.topbar.TopBar

class OrderPackageNewActivity :
    MviBaseActivity<OrderPackageNewViewModel, ActivityOrderPackageNewBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_order_package_new
    }

    /**
     * Read from mDatabind, so the binding must exist before the base class asks for the title bar.
     */
    override fun getTitleBar(): TopBar? {
        return mDatabind.topBar
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Places NewBindCarPackageFragment in the order_fragment container, passing "activity" to
        // newInstance; a recreated activity keeps the fragment the system restored.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.order_fragment, NewBindCarPackageFragment.newInstance("activity"))
        }.commit()
    }
}
