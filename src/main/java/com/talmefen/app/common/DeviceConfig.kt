package com.talmefen.app.common

import com.talmefen.app.utils.SpUtils

/** UI settings stored in SpUtils ("ui_mode", "black_theme"), so a run can pick them. */
object DeviceConfig {

    /** The home variant; ONE unless "ui_mode" holds another UiMode name. */
    var uiMode: UiMode
        get() = UiMode.entries.firstOrNull { it.name == SpUtils.getString("ui_mode") } ?: UiMode.ONE
        set(value) = SpUtils.putString("ui_mode", value.name)

    /** Modes TWO and THREE draw under a transparent status bar, so pages pad for it. */
    fun isStatusBarEnabled(): Boolean = uiMode != UiMode.ONE

    fun isBlackTheme(): Boolean = SpUtils.getString("black_theme").toBoolean()
}
