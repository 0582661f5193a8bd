package com.talmefen.app.test

import com.talmefen.app.base.list.BaseListViewModel
import com.talmefen.app.base.list.PagedList
import com.talmefen.app.base.network.AppData
import com.talmefen.app.personal.bean.CouponBean
import com.milarix.basemvvm.network.ApiResult

class TestVm : BaseListViewModel<CouponBean>(){
    val repository = TestRepository()
    override suspend fun fetchPage(page: Int): ApiResult<PagedList<CouponBean>> {
        // Status is fixed to "3". The cast is unchecked, so a mismatched payload fails only when
        // items are read.
        return repository.getData(AppData.instance.iccid,"3", page) as ApiResult<PagedList<CouponBean>>
    }

}
