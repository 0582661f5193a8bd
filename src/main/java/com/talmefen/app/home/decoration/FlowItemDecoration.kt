/*
 * Adds 10 dp of space under every item of the RecyclerView it decorates and leaves the other sides
 * at zero.
 */
package com.talmefen.app.home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmefen.app.utils.DimenUtils

/** A gap below each flow item. */
class FlowItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converted on each call, so the gap follows the current screen density.
        outRect.bottom = DimenUtils.dp2px(10)
    }
}
