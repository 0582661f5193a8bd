/*
 * A coupon row; selectItem is its only mutable field, so a list can toggle it in place.
 */
package com.talmefen.app.home.bean

data class SelectCouponBean(
    val couponAmount: String = "",
    val couponName: String = "",
    val couponValidity: String = "",
    val couponId: String = "",
    var selectItem: Boolean = false
)
