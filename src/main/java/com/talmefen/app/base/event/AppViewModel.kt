/*
 * View model holding the current theme as integer live data, set once from ThemeUtils.getTheme()
 * when the instance is created.
 */
package com.talmefen.app.base.event

import com.talmefen.app.utils.ThemeUtils
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.callback.livedata.IntLiveData

class AppViewModel : BaseViewModel() {

    var themeLiveData: IntLiveData = IntLiveData()

    init {
        themeLiveData.value = ThemeUtils.getTheme()
    }

}
