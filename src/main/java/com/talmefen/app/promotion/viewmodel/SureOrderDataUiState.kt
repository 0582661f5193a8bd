/*
 * Bundles page state with an order's balance, package info, pay ways, a mixed-payment flag and
 * optional usable coupons.
 */
package com.talmefen.app.promotion.viewmodel

import com.talmefen.app.pay.PayWayShow
import com.talmefen.app.promotion.bean.CouponUsableListBean
import com.talmefen.app.promotion.bean.OrderBalanceBean
import com.talmefen.app.promotion.bean.PackageInfoBean
import com.milarix.basemvvm.base.uistate.PageState

/**
 * Every field except usableCoupon has a non-null default: SUCCESS, empty beans, an empty pay-way
 * list and mixed payment off.
 */
data class SureOrderDataUiState(
    val pageState: PageState = PageState.SUCCESS,
    val orderBalanceBean:OrderBalanceBean = OrderBalanceBean(),
    val packageInfo: PackageInfoBean = PackageInfoBean(),
    val payWays: List<PayWayShow> = emptyList(),
    /**方式-支持混合支付*/
    val supportCompositePay: Boolean = false,
    val usableCoupon: CouponUsableListBean? = null
)
