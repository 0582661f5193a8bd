package statelayout

import android.view.View

/** Clicks on the state views of a [ListLayoutManager]. */
interface TopBarActionListener {
    /** The error view was clicked. */
    fun onLeftClick(view: View)

    /** The empty view was clicked. */
    fun onRightClick(view: View)
}
