/*
 * Extends BaseQuickAdapter with one reusable footer that marks the end of the list. The
 * endViewShown flag makes showEndView and hideEndView idempotent, so repeated calls after every
 * loaded page never add the footer twice or remove it when it is absent. Both methods lock on the
 * adapter instance.
 */
package com.talmefen.app.base.list

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.utils.DimenUtils

abstract class EndViewBaseAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null,
    var activity: Activity
) : BaseQuickAdapter<T, VH>(layoutResId, data) {

    // Footer telling the user that the last page has been reached.
    private val endView: View by lazy {
        // Full-width row 50 dp high with centred grey 14 sp text; it is built once and reused each
        // time the footer is re-added.
        val view = TextView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(50)
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            text = "已经到底了~"
            setTextColor(Color.parseColor("#999999"))
            gravity = Gravity.CENTER
        }
        view
    }

    @Synchronized
    fun showEndView() {
        if (endViewShown) {
            return
        }
        addFooterView(endView)
        endViewShown = true
    }

    @Synchronized
    fun hideEndView() {
        if (!endViewShown) {
            return
        }
        removeFooterView(endView)
        endViewShown = false
    }

    /**
     * Tracks whether the footer is currently attached; it starts false because the adapter begins
     * with no footer.
     */
    private var endViewShown = false
}
