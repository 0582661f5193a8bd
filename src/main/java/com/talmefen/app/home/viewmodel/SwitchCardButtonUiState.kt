package com.talmefen.app.home.viewmodel

import cn.lanretia.app.R
import com.talmefen.app.utils.ResourceUtils

/**
 * description UI状态显示实体卡选项
 */
data class SwitchCardButtonUiState(
    val clickable: Boolean = true,  // 是否可点击
    val textColor: Int = ResourceUtils.getColor(R.color.black_text_color), // 文字颜色
    val backgroundRes: Int = R.drawable.bg_switch_button// 背景样式
)
