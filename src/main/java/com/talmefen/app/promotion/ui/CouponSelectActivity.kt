/*
 * Shows a list of usable coupons and sends the user's chosen coupons back on the "coupon" channel
 * of EventBus. Previously chosen ids arrive as a comma-separated "couponId" extra. initData asks
 * the view model for the list using AppData's package id, iccid and mobile. The observer fills the
 * adapter and pre-selects those ids. Adapter clicks replace both the coupon list and the id
 * string, and confirm posts the coupon list before finishing.
 */
package com.talmefen.app.promotion.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityCouponSelectBinding
import com.talmefen.app.promotion.adapter.NewCouponSelectAdapter
import com.talmefen.app.promotion.bean.CouponUsableListBean
import com.talmefen.app.promotion.bean.UsableCouponListV3VO
import com.talmefen.app.promotion.viewmodel.CouponSelectViewModel
import com.talmefen.app.widget.topbar.TopBar
import eventbus.EventBus

class CouponSelectActivity :
    MviBaseActivity<CouponSelectViewModel, ActivityCouponSelectBinding>() {

    val couponListAdapter: NewCouponSelectAdapter by lazy { NewCouponSelectAdapter() }
    /**
     * Comma-separated ids of the current selection, seeded from the intent and rebuilt on every
     * adapter click.
     */
    var selectedCouponIds = ""
    /**
     * Stays empty until the adapter reports a click, which lets confirm tell whether anything was
     * picked on this screen.
     */
    var usableCoupons: MutableList<UsableCouponListV3VO> = mutableListOf()

    override fun getTitleBar(): TopBar? {
        return mDatabind.topBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_select
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.setClick(SelectConfirmHandler())
        selectedCouponIds = intent.getStringExtra("couponId") ?: ""
        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CouponSelectActivity)
            adapter = couponListAdapter
        }
        // Coupons "a" and "b" yield "a,b". If the first coupon has a null id it contributes "", so
        // the next id starts the string.
        couponListAdapter.setClickAction { selectedCoupons ->
            usableCoupons = selectedCoupons.toMutableList()
            selectedCouponIds = ""
            usableCoupons.forEach { coupon ->
                selectedCouponIds = if (TextUtils.isEmpty(selectedCouponIds)) {
                    coupon.couponId ?: ""
                } else {
                    "${selectedCouponIds},${coupon.couponId}"
                }
            }
        }
    }

    private fun onCouponLoaded(bean: CouponUsableListBean) {
        bean.couponRuleV3VOList?.let {
            couponListAdapter.setRuleList(it)
        }
        couponListAdapter.setList(bean.usableCouponListV3VOList)
        // Runs after setList so that the passed-in ids are matched against the list just loaded.
        couponListAdapter.selectCouponsFromString(selectedCouponIds)
    }

    override fun createObserver() {
        super.createObserver()
        // The !! throws unless the binding's lifecycleOwner is set before createObserver runs.
        viewModel.couponUsableLiveData.observe(mDatabind.lifecycleOwner!!) { bean ->
            onCouponLoaded(bean)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getCouponUsableList(
            AppData.instance.agentPackageId,
            AppData.instance.iccid,
            AppData.instance.mobile
        )
    }

    inner class SelectConfirmHandler {
        fun confirm() {
            // Nothing picked on this screen: rebuild the selection from the ids passed in
            if (!TextUtils.isEmpty(selectedCouponIds) && usableCoupons.size == 0) {
                // Each loaded coupon is checked against every passed id, so the result follows
                // adapter order. A coupon whose id is repeated in the string is added once per
                // repeat.
                couponListAdapter.data.forEach { coupon ->
                    selectedCouponIds.split(",").forEach { id ->
                        if (coupon.couponId.equals(id)) {
                            usableCoupons.add(coupon)
                        }
                    }
                }
                EventBus.getInstance().with("coupon").setValue(usableCoupons)
                finish()
            } else {
                EventBus.getInstance().with("coupon").setValue(usableCoupons)
                finish()
            }

        }
    }
}
