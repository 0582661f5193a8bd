package app.mainthread

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * 基于 Handler 的调度器基类
 */
@OptIn(InternalCoroutinesApi::class)
abstract class HandlerDispatcherBase : MainCoroutineDispatcher(), Delay
