/*
 * One page of balance records with the page count, defaulting to empty and zero.
 */
package com.talmefen.app.personal.bean

import com.talmefen.app.base.list.PagedList

data class BalanceRecordListBean(
    override val list: List<BalanceRecordNewBean> = emptyList(),
    override val allPageNum: Int = 0
) : PagedList<BalanceRecordNewBean>()
