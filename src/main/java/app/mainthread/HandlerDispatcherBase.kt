package app.mainthread

import kotlinx.coroutines.n0_2
import kotlinx.coroutines.s1_2

/**
 * 基于 Handler 的调度器基类
 */
abstract class HandlerDispatcherBase : s1_2(), n0_2
