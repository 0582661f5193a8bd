/*
 * One page of coupons with the page count, through PagedList's two overridden members.
 */
package com.talmefen.app.personal.bean

import com.talmefen.app.base.list.PagedList

data class PreCardCouponListBean(
    override val list: List<CouponBean> = emptyList(),
    override val allPageNum: Int = 0
) : PagedList<CouponBean>()
