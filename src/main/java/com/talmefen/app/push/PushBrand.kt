package com.talmefen.app.push

/** The phone makers whose own push channels carry the app's pushes. */
enum class PushBrand { XIAOMI, VIVO, OPPO, HUAWEI }
