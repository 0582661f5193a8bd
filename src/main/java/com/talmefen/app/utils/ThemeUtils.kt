package com.talmefen.app.utils

import cn.lanretia.app.R
import com.talmefen.app.common.DeviceConfig

object ThemeUtils {

    /** The theme colour: black in the black theme, else the app colour. */
    fun getTheme(): Int =
        ResourceUtils.getColor(if (DeviceConfig.isBlackTheme()) R.color.black_text_color else R.color.app_color)
}
