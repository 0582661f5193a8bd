package com.talmefen.app.personal.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityChangeFlowCardBinding
import com.talmefen.app.personal.viewmodel.ChangeFlowCardViewModel
import com.talmefen.app.utils.CardNumUtils
import p6.ToastHelper
import r6.TitleBar
import y8.EventBus
import com.milarix.basemvvm.base.uistate.PageState

class ChangeFlowCardActivity : MviBaseActivity<ChangeFlowCardViewModel, ActivityChangeFlowCardBinding>() {
    override val layoutId: Int
        get() = R.layout.activity_change_flow_card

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
        if (!TextUtils.isEmpty(AppData.userInfo().cardNo)) {
            databinding.oldCardInput.setText(AppData.userInfo().cardNo)
        }

        if (!TextUtils.isEmpty(iccid)) {
            databinding.newCardInput.setText(iccid)
        }

        databinding.phoneInput.setText(AppData.userInfo().phone)
    }

    override fun observeData() {
        super.observeData()
        viewModel.uiState.observe(this) { state ->
            when (state.pageState) {
                PageState.LOADING -> {
                    showLoading("换卡中...")
                }

                PageState.SUCCESS -> {
                    hideLoading()

                    // loadingMore with no hasMore means the card was replaced but the follow-up
                    // card query failed. Swapping the buttons lets the user retry through
                    // loadCardInfo, whose result arrives on pageState below.
                    if (state.loadingMore && !state.hasMore) {
                        ToastHelper(
                            this,
                            "换卡成功，但查询卡信息失败，请点击重新查询卡信息按钮"
                        ).show()

                        databinding.changeCardButton.visibility = View.GONE
                        databinding.queryCardInfoButton.visibility = View.VISIBLE

                    } else {
                        ToastHelper(this, "换卡成功").show()
                        // Tells the "home" listener to reload before this screen closes; the
                        // query-success branch below does the same.
                        EventBus.get().with("home").setValue("refresh")
                        finish()
                    }
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastHelper(this, state.pageState.errorInfo.message).show()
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
        viewModel.pageState.observe(this) { state ->
            when (state) {
                PageState.LOADING -> {
                    showLoading("查询中...")
                }

                PageState.SUCCESS -> {
                    hideLoading()
                    ToastHelper(this, "查询成功").show()
                    EventBus.get().with("home").setValue("refresh")
                    finish()
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastHelper(this, state.errorInfo.message).show()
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

    override val titleBar: TitleBar
        get() = databinding.topBar

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        databinding.setClick(ClickActions())
        databinding.setViewModel(viewModel)

        iccid = intent.getStringExtra("iccid") ?: ""
        showCardInfo()
    }

    inner class ClickActions {
        fun submitChange() {
            val originCardNumber = databinding.oldCardInput.text.toString()
            if (TextUtils.isEmpty(originCardNumber)) {
                ToastHelper(this@ChangeFlowCardActivity, "请输入原设备卡号").show()
                return
            }

            val newCardNumber = databinding.newCardInput.text.toString()
            if (TextUtils.isEmpty(newCardNumber)) {
                ToastHelper(this@ChangeFlowCardActivity, "请输入新设备卡号").show()
                return
            }
            // The local val shadows the field, so the qualified this is needed to store the number
            // for a later retry.
            this@ChangeFlowCardActivity.newCardNumber = newCardNumber

            if (CardNumUtils.isValid()) {
                viewModel.replaceCard(
                    databinding.phoneInput.text.toString(),
                    databinding.newCardInput.text.toString(),
                    databinding.oldCardInput.text.toString()
                )
            }
        }

        fun loadCardInfo() {
            if (TextUtils.isEmpty(newCardNumber)) {
                return
            }

            // The empty check above already rules out null; the fallback only satisfies the type.
            viewModel.queryCardDetail(newCardNumber ?: "")
        }
    }
}
