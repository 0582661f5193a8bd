package com.talmefen.app.personal.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityChangeFlowCardBinding
import com.talmefen.app.personal.viewmodel.ChangeFlowCardViewModel
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.widget.topbar.TopBar
import eventbus.EventBus
import toast.ToastHelper
import com.milarix.basemvvm.base.uistate.PageState

class ChangeFlowCardActivity : MviBaseActivity<ChangeFlowCardViewModel, ActivityChangeFlowCardBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_change_flow_card

    /**
     * Stays "" when the "iccid" extra is absent, and showCardInfo then leaves the new-card field
     * as it is.
     */
    private var iccid: String = ""
    /**
     * Set only once both inputs pass their empty checks in submitChange; until then loadCardInfo
     * does nothing.
     */
    private var newCardNumber: String? = null

    private fun showCardInfo() {
        if (!TextUtils.isEmpty(AppData.instance.iccid)) {
            mDatabind.oldCardInput.setText(AppData.instance.iccid)
        }

        if (!TextUtils.isEmpty(iccid)) {
            mDatabind.newCardInput.setText(iccid)
        }

        mDatabind.phoneInput.setText(AppData.instance.mobile)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.uiState.observe(this) { state ->
            when (state.pageState) {
                PageState.LOADING -> {
                    showLoading("换卡中...")
                }

                PageState.SUCCESS -> {
                    hideLoading()

                    // switchSuccess without overviewLoadSuccess means the card was replaced but
                    // the follow-up card query failed. Swapping the buttons lets the user retry through
                    // loadCardInfo, whose result arrives on pageState below.
                    if (state.switchSuccess && !state.overviewLoadSuccess) {
                        ToastHelper(
                            this,
                            "换卡成功，但查询卡信息失败，请点击重新查询卡信息按钮"
                        ).show()

                        mDatabind.changeCardButton.visibility = View.GONE
                        mDatabind.queryCardInfoButton.visibility = View.VISIBLE

                    } else {
                        ToastHelper(this, "换卡成功").show()
                        // Tells the "home" listener to reload before this screen closes; the
                        // query-success branch below does the same.
                        EventBus.getInstance().with("home").setValue("refresh")
                        finish()
                    }
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastHelper(this, state.pageState.errorInfo.errorMsg).show()
                }

                PageState.EMPTY -> {
                    hideLoading()
                }

                else -> {

                }
            }
        }

        // Reports only the retry query started from loadCardInfo, separate from the replace flow
        // in uiState.
        mViewModel.pageState.observe(this) { state ->
            when (state) {
                PageState.LOADING -> {
                    showLoading("查询中...")
                }

                PageState.SUCCESS -> {
                    hideLoading()
                    ToastHelper(this, "查询成功").show()
                    EventBus.getInstance().with("home").setValue("refresh")
                    finish()
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastHelper(this, state.errorInfo.errorMsg).show()
                }

                PageState.EMPTY -> {
                    hideLoading()
                    ToastHelper(this, "卡信息为空").show()
                }

                else -> {

                }
            }
        }
    }

    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.setClick(ClickActions())
        mDatabind.setViewModel(mViewModel)

        iccid = intent.getStringExtra("iccid") ?: ""
        showCardInfo()
    }

    inner class ClickActions {
        fun submitChange() {
            val originCardNumber = mDatabind.oldCardInput.text.toString()
            if (TextUtils.isEmpty(originCardNumber)) {
                ToastHelper(this@ChangeFlowCardActivity, "请输入原设备卡号").show()
                return
            }

            val newCardNumber = mDatabind.newCardInput.text.toString()
            if (TextUtils.isEmpty(newCardNumber)) {
                ToastHelper(this@ChangeFlowCardActivity, "请输入新设备卡号").show()
                return
            }
            // The local val shadows the field, so the qualified this is needed to store the number
            // for a later retry.
            this@ChangeFlowCardActivity.newCardNumber = newCardNumber

            if (StringUtils.isClickValid()) {
                mViewModel.replaceCard(
                    mDatabind.phoneInput.text.toString(),
                    mDatabind.newCardInput.text.toString(),
                    mDatabind.oldCardInput.text.toString()
                )
            }
        }

        fun loadCardInfo() {
            if (TextUtils.isEmpty(newCardNumber)) {
                return
            }

            // The empty check above already rules out null; the fallback only satisfies the type.
            mViewModel.queryCardDetail(newCardNumber ?: "")
        }
    }
}
