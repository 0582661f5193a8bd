/*
 * Final step of the card flow, which looks up card info and may show a follow-up prompt. The
 * reload callback shows a loading indicator and asks BuySuccessViewModel to query the card by
 * AppData's iccid. The cardInfo observer hides the loading indicator and passes any non-null
 * result to showPopDialog. showPopDialog branches on popOperateType. Types "1", "2" and "7" set up
 * the shared TextDialog with text and a button that opens a promotion, order or XzOrder screen,
 * "3" hands the bean to RealNameManager, and any other value runs the caller's action. The dialog
 * and the manager are each built lazily on first use and then reused.
 */
package com.talmefen.app.home.ui

import android.os.Bundle
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.common.RealNameManager
import com.talmefen.app.databinding.FragmentBuySuccessBinding
import com.talmefen.app.home.bean.CardInfoBean
import com.talmefen.app.home.dialog.TextDialog
import com.talmefen.app.home.viewmodel.BuySuccessViewModel
import com.talmefen.app.promotion.ui.CommonPromotionActivity
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import com.talmefen.app.promotion.ui.SalePromotionOneActivity
import com.talmefen.app.xizang.XzOrderActivity
import navigation.ActivityNavigator

class BuySuccessFragment : MviBaseFragment<BuySuccessViewModel, FragmentBuySuccessBinding>() {

    /**
     * Built only once, on the first getRealNameManager call, and tied to the host activity.
     */
    private val realNameManagerLazy = lazy {
        RealNameManager(mActivity, true)
    }

    private val textDialogLazy = lazy {
        TextDialog(mActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_buy_success
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClick(ReloadCallback())
    }

    override fun createObserver() {
        super.createObserver()
        // Observing on viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel.cardInfo.observe(viewLifecycleOwner) {
            onCardInfo(it)
        }
    }

    private fun onCardInfo(bean: CardInfoBean?) {
        // The indicator is hidden for every result, null included; a null bean shows no dialog.
        hideLoading()
        bean?.let {
            showPopDialog(bean)
        }
    }

    inner class ReloadCallback() {
        fun reload() {
            showLoading()
            viewModel.queryCardMsg(AppData.instance.iccid)
        }
    }

    fun getRealNameManager(): RealNameManager {
        return realNameManagerLazy.value
    }

    fun getTextDialog(): TextDialog {
        return textDialogLazy.value
    }

    /**
     * The default action does nothing. It runs only for popOperateType values not handled below,
     * such as "5" or null.
     */
    fun showPopDialog(bean: CardInfoBean, action: () -> Unit = {}) {
        when (bean.popOperateType) {
            "1" -> {
                getTextDialog().setParams(bean.popText, bean.popBtnName) {
                    // Place "1" opens SalePromotionOneActivity and "2" or "3" open
                    // CommonPromotionActivity, both with activityId in the bundle; any other place
                    // gives a button that opens nothing.
                    when (bean.activityPopupImagesPlace) {
                        "1" -> {
                            val bundle = Bundle()
                            bundle.putString("activityId", bean.cardActivityId)
                            ActivityNavigator.startActivityWithBundle(
                                mActivity, bundle,
                                SalePromotionOneActivity::class.java
                            )
                        }

                        "2", "3" -> {
                            val bundle = Bundle()
                            bundle.putString(
                                "activityId",
                                bean.cardActivityId
                            )
                            ActivityNavigator.startActivityWithBundle(
                                mActivity, bundle,
                                CommonPromotionActivity::class.java
                            )
                        }
                    }
                }
                // The same TextDialog instance is reconfigured by every call, so its text and
                // button handler come from the latest bean.
                getTextDialog().show()
            }

            "2" -> {
                getTextDialog().setParams(bean.popText, bean.popBtnName) {
                    ActivityNavigator.startActivity(
                        mActivity,
                        OrderPackageNewActivity::class.java
                    )
                }
                getTextDialog().show()
            }

            "3" -> {
                // No TextDialog is shown for this type; RealNameManager receives the whole bean.
                getRealNameManager().handleRealNameResult(bean, true)
            }

            "7" -> {
                getTextDialog().setParams(bean.popText, bean.popBtnName) {
                    ActivityNavigator.startActivity(
                        mActivity,
                        XzOrderActivity::class.java
                    )
                }
                getTextDialog().show()
            }

            else -> {
                action.invoke()
            }
        }
    }

    /**
     * create returns a new fragment on each call; AddCardActivity keeps its own cached instance
     * for step 3.
     */
    companion object Factory {
        fun create(): BuySuccessFragment = BuySuccessFragment()
    }

}
