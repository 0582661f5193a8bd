package titlebar

import android.view.View

/** A text item added to the right end of the title bar. */
class MenuItem(val title: String, val listener: View.OnClickListener)
