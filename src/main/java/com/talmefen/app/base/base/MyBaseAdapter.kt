/*
 * Generic base list adapter that adds the load-more module to the quick adapter and keeps the
 * layout resource it was given readable as layoutResId.
 */
package com.talmefen.app.base.base

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.module.LoadMoreModule

abstract class MyBaseAdapter<T, VH : BaseViewHolder>(
    @LayoutRes layoutRes: Int,
    data: MutableList<T>? = null,
) : BaseQuickAdapter<T, VH>(layoutRes, data), LoadMoreModule {
    val layoutResId: Int = layoutRes
}
