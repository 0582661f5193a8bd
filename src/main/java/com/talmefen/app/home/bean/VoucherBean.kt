/*
 * One recharge option: the amount, the voucher amount and its config id, all nullable strings.
 */
package com.talmefen.app.home.bean

data class VoucherBean(
    val rechargeAmount: String? = null,
    val voucherAmount: String? = null,
    val prechargeConfigId: String? = null
)
