/*
 * Shows the package list for the card in AppData.instance.iccid and switches it to the package the
 * user picks. initData requests the list, and its LiveData fills the adapter and the current
 * package name and price. Selecting a row stores its agentPackageId. The confirm button opens
 * SureChangeDialog only once an id is stored, and confirming calls changePackage. The change
 * result is passed under "result" to ChangePackageSuccessActivity, and this screen finishes.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityChangePackageBinding
import com.talmefen.app.personal.bean.ChangePackageResultBean
import com.talmefen.app.personal.dialog.SureChangeDialog
import com.talmefen.app.personal.viewmodel.ChangePackageViewModel
import com.talmefen.app.promotion.adapter.ChangeListAdapter
import com.talmefen.app.promotion.bean.ChangePackageBeanNew
import com.talmefen.app.widget.topbar.TopBar
import navigation.ActivityNavigator
import toast.ToastHelper

class ChangePackageActivity :
    MviBaseActivity<ChangePackageViewModel, ActivityChangePackageBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_change_package

    private val sureChangeDialog by lazy { SureChangeDialog(this) }
    private val packageListAdapter by lazy { ChangeListAdapter() }
    /**
     * Starts as an empty string rather than null, so showConfirmDialog's isEmpty check blocks the
     * dialog until a row has been selected.
     */
    private var selectedPackageId: String? = ""

    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun initData() {
        super.initData()
        viewModel.getChangePackageV3(AppData.instance.iccid)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.getChangePackageResultLiveData().observe(mDatabind.lifecycleOwner!!) { value ->
            openSuccessPage(value)
        }

        viewModel.getPackageV3LiveData().observe(mDatabind.lifecycleOwner!!) { value ->
            showPackageInfo(value)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.setClick(ChangeClickActions())

        mDatabind.packageList.apply {
            layoutManager = LinearLayoutManager(this@ChangePackageActivity)
            adapter = packageListAdapter
        }

        // Only the latest selection is kept; selecting another row overwrites the id.
        packageListAdapter.setOnSelectItemListener {
            selectedPackageId = it.agentPackageId
        }

        // Any value other than "cancel" is treated as confirmation. The dialog is dismissed on
        // both paths.
        sureChangeDialog.onSelectListener = {
            if (it == "cancel") {
                sureChangeDialog.dismiss()
            } else {
                sureChangeDialog.dismiss()
                // 触发更换套餐事件...
                selectedPackageId?.let { id ->
                    viewModel.changePackage(AppData.instance.iccid, id)
                }
            }
        }
    }

    private fun showPackageInfo(changePackageBeanNew: ChangePackageBeanNew) {
        packageListAdapter.setList(changePackageBeanNew.changePackageList)

        mDatabind.packageName.text = changePackageBeanNew.inUserPackageName
        // The price is shown with 元 appended, so an inUserPackagePrice of 39 displays as "39元".
        mDatabind.packagePrice.text = "${changePackageBeanNew.inUserPackagePrice}元"
    }

    private fun openSuccessPage(changePackageResultBean: ChangePackageResultBean?) {
        // 跳转到更换套餐成功页面
        val bundle = Bundle().apply {
            // The "result" key has to match the key that ChangePackageSuccessActivity reads.
            putSerializable("result", changePackageResultBean)
        }

        ActivityNavigator.startActivityWithBundle(this, bundle, ChangePackageSuccessActivity::class.java)
        // Finishing here means going back from the success page does not return to this list.
        finish()
    }

    inner class ChangeClickActions {
        fun showConfirmDialog() {
            if (!TextUtils.isEmpty(selectedPackageId)) {
                sureChangeDialog.show()

            } else {
                ToastHelper.show(this@ChangePackageActivity, "请选择要更改的套餐")
            }
        }
    }
}
