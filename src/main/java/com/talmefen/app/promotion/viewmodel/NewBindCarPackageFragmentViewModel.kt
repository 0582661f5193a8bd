/*
 * Loads promotion data for a card through two repositories and publishes the outcome through two
 * read-only LiveData streams, one for an activity check and one for package lists. Each public
 * call first publishes a LOADING state, then starts a coroutine in viewModelScope that awaits
 * repository results and publishes a new UI state object. The package-list call can run the
 * current-package request alongside an activity request and a next-month request, and it combines
 * their results into one state.
 */
package com.talmefen.app.promotion.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lanretia.app.R
import com.talmefen.app.promotion.bean.ActivityBean
import com.talmefen.app.promotion.bean.PromotionBillPackageListBean
import com.talmefen.app.promotion.source.ActRepository
import com.talmefen.app.promotion.source.CardPackageRepository
import com.talmefen.app.utils.ResourceUtils
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import result.ApiResult
import errorinfo.ErrorInfo

class NewBindCarPackageFragmentViewModel : ViewModel() {

    /**
     * 业务的仓库
     */
    private val actRepository = ActRepository()

    /**
     * Supplies current-month and next-month package data and is used only by getPackageList.
     */
    private val cardPackageRepository = CardPackageRepository()

    /**
     * 内部可变数据
     */
    private val packageListState = MutableUnStickyLiveData<PackageUiState>(PackageUiState())

    /**
     * 对外不可变数据
     */
    val packageListLiveData: UnStickyLiveData<PackageUiState> = packageListState

    // LiveData to hold the result
    private val activityState = MutableUnStickyLiveData<PackageActivityUiState>(PackageActivityUiState())

    /**
     * Read-only view of activityState, which is written only by checkPackageActivity.
     */
    val activityLiveData: UnStickyLiveData<PackageActivityUiState> = activityState

    /**
     * Publishes LOADING at once, then maps the result: Success with null data gives EMPTY, Success
     * with data gives SUCCESS carrying the bean, and Error gives ERROR with the code and message.
     */
    fun checkPackageActivity(iccid: String,
                             packageId: String) {
        activityState.value = PackageActivityUiState(pageState = PageState.LOADING)
        viewModelScope.launch {
            val result = actRepository.checkPackageActivity(iccid,packageId)
            if (result is ApiResult.Success){
                val bean= result.data
                if (bean == null){
                    activityState.value = PackageActivityUiState(pageState = PageState.EMPTY)
                }else{
                    activityState.value = PackageActivityUiState(pageState = PageState.SUCCESS, activityBean = bean)
                }

            }else if (result is ApiResult.Error){
                val state = PageState.ERROR
                // A null exception message is replaced so that ErrorInfo always gets a non-null
                // message.
                state.setErrorInfo(errorInfo = ErrorInfo(result.code,result.exception.message?:""))
                activityState.value = PackageActivityUiState(pageState = state)
            }
        }

    }

    /**
     *
     * 先查询办理活动，再查询套餐包信息
     * 1.查询当前套餐信息（添加多个网络请求）
     * 2.如果查询下个月，同时查询下个月的套餐，两个请求都成功才展示，否则报错
     */
    fun getPackageList(iccid: String,queryNext:Boolean,needQueryAct:Boolean){
        // Set before the coroutine starts, so observers see LOADING immediately.
        packageListState.value = PackageUiState(pageState = PageState.LOADING)
        // The current-package request is started before the branch, so it runs while the activity
        // request and, if asked for, the next-month request run too.
        viewModelScope.launch {
            // 定义可空的 bean
            var bean: ActivityBean? = null

            // Launch both requests concurrently
            val currentPackageAsync = async { cardPackageRepository.getCurrentCardPackage(iccid) }
            //查询当前套餐
            if (!queryNext){//查询当前月份套餐
                if(needQueryAct){//是否查询活动
                    // The activity result is awaited before the package result, and any
                    // non-Success result is ignored, so bean stays null and the page still loads.
                    val actBeanAsync = async { actRepository.checkActivity(iccid)}
                    val activityResult = actBeanAsync.await()
                    if (activityResult is ApiResult.Success) {
                        bean = activityResult.data
                    }
                }

                val currentPackageResult = currentPackageAsync.await()
                if (currentPackageResult is ApiResult.Success) {
                    val currentPackageResultData = currentPackageResult.data
                    if (currentPackageResultData == null){
                        // A Success with no package data gives EMPTY, but the activity bean is
                        // still passed on.
                        packageListState.value = PackageUiState(pageState = PageState.EMPTY, needChangeTabUnSelect = false, activityBean= bean)
                    }else{
                        packageListState.value = PackageUiState(pageState = PageState.SUCCESS, currentCardPackage = currentPackageResultData, needChangeTabUnSelect = false, activityBean= bean)
                    }
                } else if (currentPackageResult is ApiResult.Error) {
                    val state = PageState.ERROR
                    state.setErrorInfo(errorInfo = ErrorInfo(currentPackageResult.code,currentPackageResult.exception.message?:""))
                    // The error state still carries the activity bean if that request succeeded.
                    packageListState.value = PackageUiState(pageState = state, activityBean= bean)
                }
            }else{
                // Started before the activity await, so all three requests can run at once.
                val nextPackageAsync = async { cardPackageRepository.getNextCardPackage(iccid) }
                if(needQueryAct){//是否查询活动
                    val actBeanAsync = async { actRepository.checkActivity(iccid)}
                    val activityResult = actBeanAsync.await()
                    if (activityResult is ApiResult.Success) {
                        bean = activityResult.data
                    }
                }
                // Wait for both results
                val currentPackageResult = currentPackageAsync.await()
                val nextPackageResult = nextPackageAsync.await()
                // Both package requests must succeed; if either returns anything but Success, the
                // shared error below is used.
                if (currentPackageResult is ApiResult.Success && nextPackageResult is ApiResult.Success) {
                    // Both requests succeeded
                    val currentData = currentPackageResult.data ?: PromotionBillPackageListBean(isSelected = false)
                    val nextData = nextPackageResult.data
                    // For example, if the current package is present and the next package is null,
                    // the state is SUCCESS with needChangeTabUnSelect false; if the next package
                    // is present, it is stored as cardPackage and the flag is true.
                    if (nextData == null){
                        packageListState.value = PackageUiState(pageState = PageState.SUCCESS, currentCardPackage = currentData,needChangeTabUnSelect = false, activityBean= bean)
                    }else{
                        packageListState.value = PackageUiState(pageState = PageState.SUCCESS, currentCardPackage = currentData,needChangeTabUnSelect = true, cardPackage = nextData , activityBean= bean)
                    }
                } else {
                    val state = PageState.ERROR
                    // A fixed code and a localized message are used here, so the code and message
                    // of the failing request are not passed on.
                    state.setErrorInfo(errorInfo = ErrorInfo("-11",
                        ResourceUtils.getString(R.string.app_main_at_least_one_error_after_two_request)))
                    packageListState.value = PackageUiState(pageState = state, activityBean= bean)
                }
            }
        }
    }
}
