package com.talmefen.app.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.milarix.basemvvm.base.uistate.PageState
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.network.ApiResult
import com.talmefen.app.base.network.AppData
import com.talmefen.app.splash.source.TokenRepository
import kotlinx.coroutines.launch

class SplashUiState(val pageState: PageState)

class SplashViewModel : BaseViewModel() {

    private val repository = TokenRepository()

    val uiState = MutableLiveData<SplashUiState>()

    /** Checks the stored token with the server and keeps the token it returns. */
    fun checkToken() {
        viewModelScope.launch {
            val result = repository.refreshToken()
            val token = (result as? ApiResult.Success)?.data?.token
            uiState.value = SplashUiState(
                when {
                    result is ApiResult.Error -> PageState.ERROR
                    token.isNullOrEmpty() -> PageState.EMPTY
                    else -> {
                        AppData.instance.token = token
                        PageState.SUCCESS
                    }
                }
            )
        }
    }
}
