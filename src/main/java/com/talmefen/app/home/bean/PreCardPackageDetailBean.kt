/*
 * A PreCard package's details: period, amount, price, type text, balance and coupon count as
 * strings, whether balance may pay, and its recharge options.
 */
package com.talmefen.app.home.bean

data class PreCardPackageDetailBean(
    val startTime: String? = null,
    val endTime: String? = null,
    val amount: String? = null,
    val packagePrice: String? = null,
    val packageTypeStr: String? = null,
    val balance: String? = null,
    val couponCount: String? = null,
    val supportBalancePay: Boolean? = null,
    val prechargeAmountList: List<VoucherBean>? = null
)
