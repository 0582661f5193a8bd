/*
 * Gives every RecyclerView item the same fixed offsets from the four public fields, which are read
 * on each layout pass.
 */
package com.talmefen.app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommonItemDecoration : RecyclerView.ItemDecoration() {
     var left:Int = 0
     var right:Int = 0
     var top:Int = 0
     var bottom:Int =0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Replaces whatever the superclass put in outRect, so only these four fields decide the
        // spacing.
        outRect.set(left,top,right,bottom)
    }
}
