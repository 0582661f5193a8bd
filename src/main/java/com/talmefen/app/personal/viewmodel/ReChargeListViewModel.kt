/*
 * Feeds the shared list view model with balance record pages by passing each requested page number
 * straight to the recharge list repository.
 */
package com.talmefen.app.personal.viewmodel

import com.talmefen.app.base.list.BaseListViewModel
import com.talmefen.app.personal.bean.BalanceRecordNewBean
import com.talmefen.app.personal.source.RechargeListRepository

class ReChargeListViewModel : BaseListViewModel<BalanceRecordNewBean>() {

    private val rechargeListRepository = RechargeListRepository()

    override suspend fun fetchPage(page: Int) = rechargeListRepository.getData(page)
}
