/*
 * Supplies coupon pages to BaseListViewModel. Each page request passes the page number, the ICCID
 * from AppData and the current keyword as the status filter to CouponListRepository.
 */
package com.talmefen.app.home.viewmodel

import android.text.TextUtils
import com.talmefen.app.base.list.BaseListViewModel
import com.talmefen.app.base.list.PagedList
import com.talmefen.app.base.network.AppData
import com.talmefen.app.personal.bean.CouponBean
import com.talmefen.app.personal.source.CouponListRepository
import result.ApiResult

class CouponListViewModel : BaseListViewModel<CouponBean>() {

    private val repository = CouponListRepository()

    private var keyword: String = ""

    override suspend fun fetchPage(page: Int) : ApiResult<PagedList<CouponBean>> {
        // With no token, the page fails at once with code "-10" and the repository is not called.
        if (TextUtils.isEmpty(AppData.instance.token))
            return ApiResult.Error("-10", java.lang.Exception(""))
        return repository.getList(
            currentPage = page,
            iccid = AppData.instance.iccid,
            status = keyword
        )
    }

    /**
     * This only changes what the next fetchPage sends as status; nothing here triggers a reload.
     */
    fun setKeyword(newKeyword: String) {

        keyword = newKeyword
    }
}
