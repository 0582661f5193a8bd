/*
 * Loads a wallet balance for the UI. getMoney first publishes a loading state, then in
 * viewModelScope requests user info and, when asked and an ICCID is given, the pre-card balance at
 * the same time from MyWalletRepository. Once both finish, the user result alone decides between
 * success and error, and the pre-card result only adds detail to a successful page. Observers read
 * the single state LiveData, which each call replaces with a whole new BalanceState.
 */
package com.talmefen.app.personal.source

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmefen.app.base.network.AppData
import com.talmefen.app.personal.bean.BalanceBean
import com.talmefen.app.utils.StringUtils
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.callback.livedata.unsticky.MutableUnStickyLiveData
import com.milarix.basemvvm.callback.livedata.unsticky.UnStickyLiveData
import errorinfo.ErrorInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import result.ApiResult

class BalanceViewModel : ViewModel() {
    private val repository = MyWalletRepository()
    private val mutableState = MutableUnStickyLiveData(BalanceState())
    /**
     * Read-only view of mutableState, so only this ViewModel can push new BalanceState values.
     */
    val state: UnStickyLiveData<BalanceState> = mutableState
    fun getMoney(queryPreCard:Boolean, iccid:String) {
        // Published before the coroutine starts, so the loading page comes ahead of any result.
        mutableState.setValue(BalanceState(pageState = PageState.LOADING))
        // Computed once so that starting the request and branching on its result use the same
        // decision; e.g. queryPreCard true with an empty iccid gives false, so only user info is
        // requested.
        val needPreCardQuery = queryPreCard && !TextUtils.isEmpty(iccid)

        viewModelScope.launch {
            // 总是获取用户信息
            val userInfoTask = async { repository.getUserInfo(AppData.instance.mobile) }

            // 仅当 queryPreCard 为 true 且 iccid 非空时获取 Pre Card 信息
            val preCardTask = if (needPreCardQuery) {
                // Started before anything is awaited, so both requests run at once and the wait is
                // about that of the slower one.
                async { repository.getPreCardMoney(iccid) }
            } else {
                null
            }

            val userResult = userInfoTask.await()
            // Null when the pre-card request was never started; it is still awaited when the user
            // request fails, though its value is then unused.
            val preCardResult = preCardTask?.await()
            when (userResult) {
                is ApiResult.Success -> {
                    // The user balance goes through strException and then getMoneyByYuan, while
                    // the pre-card amounts below are used as received.
                    val userBalance = StringUtils.getMoneyByYuan(StringUtils.strException(userResult.data.balance))

                    // 如果需要查询 Pre Card 信息
                    if (needPreCardQuery) {
                        // Any pre-card result other than Success still gives a SUCCESS page
                        // showing only the user balance, with showPreCardDetail false.
                        when (preCardResult) {
                            is ApiResult.Success -> {
                                val preCardData = preCardResult.data
                                // A Success with null data still yields a detailed page, with both
                                // pre-card amounts set to "0".
                                val preCardBalance = preCardData?.balance ?: "0"
                                val couponAmount = preCardData?.couponAmount ?: "0"
                                mutableState.setValue(
                                    BalanceState(
                                        pageState = PageState.SUCCESS,
                                        data = BalanceBean(
                                            balance = userBalance,
                                            preCardMoney = preCardBalance,
                                            preCardCouponMoney = couponAmount
                                        ),
                                        showPreCardDetail = true
                                    )
                                )

                            }

                            else -> {
                                // 预存卡余额获取失败，仍返回用户余额
                                mutableState.setValue(
                                    BalanceState(
                                        pageState = PageState.SUCCESS,
                                        data = BalanceBean(balance = userBalance),
                                        showPreCardDetail = false
                                    )
                                )
                            }
                        }
                    } else {
                        // 不需要查询 Pre Card，直接返回用户余额
                        mutableState.setValue(
                            BalanceState(
                                pageState = PageState.SUCCESS,
                                data = BalanceBean(balance = userBalance)
                            )
                        )
                    }
                }

                is ApiResult.Error -> {
                    // The error page carries the user request's code and exception message, or an
                    // empty message when the exception has none; any pre-card result is dropped.
                    mutableState.setValue(
                        BalanceState(
                            pageState =
                            PageState.ERROR.apply {
                                setErrorInfo(
                                    ErrorInfo(
                                        errorCode = userResult.code,
                                        errorMsg = userResult.exception.message ?: ""
                                    )
                                )
                            },
                        )
                    )
                }
            }
        }

    }

}
