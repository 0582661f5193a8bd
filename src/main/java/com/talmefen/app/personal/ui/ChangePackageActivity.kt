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
import r6.TitleBar
import t5.ActivityNavigator
import t5.ToastHelper

class ChangePackageActivity :
    MviBaseActivity<ChangePackageViewModel, ActivityChangePackageBinding>() {
    override val layoutId: Int
        get() = R.layout.activity_change_package

    private val sureChangeDialog by lazy { SureChangeDialog(this) }
    private val packageListAdapter by lazy { ChangeListAdapter() }
    /**
     * Both "" and null count as no selection, so showConfirmDialog will not open the dialog until
     * an item is picked.
     */
    private var selectedPackageId: String? = ""

    override val titleBar: TitleBar
        get() = databinding.topBar

    override fun loadData() {
        super.loadData()
        viewModel.getChangePackageV3(AppData.userInfo().userId)
    }

    override fun observeData() {
        super.observeData()
        // The !! throws if no lifecycle owner is set on the binding by the time observeData runs.
        viewModel.changePackageResultLiveData.observe(databinding.lifecycleOwner!!) { value ->
            openSuccessPage(value)
        }

        viewModel.packageV3LiveData.observe(databinding.lifecycleOwner!!) { value ->
            showPackageInfo(value)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        databinding.setClick(ChangeClickActions())

        databinding.packageList.apply {
            layoutManager = LinearLayoutManager(this@ChangePackageActivity)
            adapter = packageListAdapter
        }

        packageListAdapter.selectItemListener = {
            selectedPackageId = it.agentPackageId
        }

        // Any value other than "cancel" is treated as confirmation. The dialog is not dismissed on
        // that path.
        sureChangeDialog.onSelectListener = {
            if (it == "cancel") {
                sureChangeDialog.dismiss()
            } else {
                // 触发更换套餐事件...
                selectedPackageId?.let { id ->
                    viewModel.changePackage(AppData.userInfo().userId, id)
                }
            }
        }
    }

    private fun showPackageInfo(changePackageBeanNew: ChangePackageBeanNew) {
        packageListAdapter.setData(changePackageBeanNew.changePackageList)

        databinding.packageName.text = changePackageBeanNew.inUserPackageName
        databinding.packagePrice.text = "${changePackageBeanNew.inUserPackagePrice}元"
    }

    private fun openSuccessPage(changePackageResultBean: ChangePackageResultBean?) {
        // 跳转到更换套餐成功页面
        val bundle = Bundle().apply {
            putSerializable("result", changePackageResultBean)
        }

        // ChangePackageSuccessActivity reads the bean back under the same "result" key.
        ActivityNavigator.startActivity(this, bundle, ChangePackageSuccessActivity().javaClass)
        // Closing here means leaving the success page skips the package list.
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
