package statelayout

import android.view.View

/** Clicks on the state views of a [ListLayoutManager]. */
interface StateClickListener {
    /** The error view was clicked. */
    fun onErrorClick(view: View)

    /** The empty view was clicked. */
    fun onEmptyClick(view: View)
}
