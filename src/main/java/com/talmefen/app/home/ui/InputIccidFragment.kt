package com.talmefen.app.home.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentInputIccidBinding
import com.talmefen.app.home.viewmodel.AddCardViewModel
import com.milarix.basemvvm.base.uistate.PageState
import eventbus.EventBus
import toast.ToastHelper

/**
 * Step 0 of AddCardActivity: binds the entered ICCID, then moves the wizard on to the packages.
 */
class InputIccidFragment : MviBaseFragment<AddCardViewModel, FragmentInputIccidBinding>() {

    /** Any installed app that answers the ZXing scan intent fills in the number. */
    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.getStringExtra("SCAN_RESULT")?.let { code -> mDatabind.iccidInput.setText(code) }
        }

    override fun getLayoutId(): Int = R.layout.fragment_input_iccid

    override fun createViewModel(): AddCardViewModel =
        ViewModelProvider(requireActivity())[AddCardViewModel::class.java]

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.scanButton.setOnClickListener {
            runCatching { scanLauncher.launch(Intent("com.google.zxing.client.android.SCAN")) }
                .onFailure { ToastHelper.show(mActivity, "未找到扫码应用，请手动输入") }
        }
        mDatabind.submitButton.setOnClickListener {
            val iccid = mDatabind.iccidInput.text.toString().trim()
            if (iccid.isEmpty()) ToastHelper.show(mActivity, "请输入设备卡号")
            else mViewModel.bindCard(iccid)
        }
    }

    override fun createObserver() {
        mViewModel.bindState.observe(viewLifecycleOwner) {
            when (it.pageState) {
                PageState.LOADING -> mDatabind.submitButton.startLoading()
                PageState.ERROR -> {
                    mDatabind.submitButton.stopLoading(true)
                    ToastHelper.show(mActivity, it.pageState.errorInfo.errorMsg)
                }
                else -> {
                    mDatabind.submitButton.stopLoading(true)
                    EventBus.getInstance().with("home").value = "add"
                    EventBus.getInstance().with("go_navigation_data").value = "1"
                }
            }
        }
    }

    companion object {
        fun newInstance() = InputIccidFragment()
    }
}
