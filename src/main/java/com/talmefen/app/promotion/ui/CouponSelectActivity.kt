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
import titlebar.TitleBar
import bus.EventBus

class CouponSelectActivity :
    MviBaseActivity<CouponSelectViewModel, ActivityCouponSelectBinding>() {

    val couponListAdapter: NewCouponSelectAdapter by lazy { NewCouponSelectAdapter() }
    var selectedCouponIds = ""
    var usableCoupons: MutableList<UsableCouponListV3VO> = mutableListOf()

    override fun getTitleBar(): TitleBar? {
        return binding.topBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_select
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.setClick(SelectConfirmHandler())
        // Comma-separated coupon ids passed in by the caller; an empty string when the extra is
        // absent, meaning nothing is preselected.
        selectedCouponIds = intent.getStringExtra("couponId") ?: ""
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CouponSelectActivity)
            adapter = couponListAdapter
        }
        couponListAdapter.setClickAction { selectedCoupons ->
            usableCoupons = selectedCoupons
            // Rebuilds the id string from scratch on every adapter click. For example, coupons
            // with ids 7 and 9 give "7,9".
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
        couponListAdapter.setData(bean.usableCouponListV3VOList)
        // Runs after setData so that the passed-in ids are matched against the list just loaded.
        couponListAdapter.selectCouponsFromString(selectedCouponIds)
    }

    override fun observeData() {
        super.observeData()
        // The binding's lifecycleOwner must already be set when this runs, or the !! throws.
        viewModel.couponUsableLiveData.observe(binding.lifecycleOwner!!) { bean ->
            onCouponLoaded(bean)
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.getCouponUsableList(
            AppData.instance.cardNumber,
            AppData.instance.packageId,
            AppData.instance.getPayAmount()
        )
    }

    inner class SelectConfirmHandler {
        fun confirm() {
            // Nothing picked on this screen: rebuild the selection from the ids passed in
            if (!TextUtils.isEmpty(selectedCouponIds) && usableCoupons.size == 0) {
                // Matches only against items the adapter already holds; before the list loads,
                // nothing is added.
                couponListAdapter.data.forEach { coupon ->
                    selectedCouponIds.split(",").forEach { id ->
                        if (coupon.couponId.equals(id)) {
                            usableCoupons.add(coupon)
                        }
                    }
                }
                // The receiver gets the list on the "coupon" channel; it is empty when no ids were
                // given and nothing was clicked.
                EventBus.getInstance().with("coupon").setValue(usableCoupons)
                finish()
            } else {
                EventBus.getInstance().with("coupon").setValue(usableCoupons)
                finish()
            }

        }
    }
}
