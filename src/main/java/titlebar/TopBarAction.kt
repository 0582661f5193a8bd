package titlebar

import android.view.View

/** The text button at the right end of the title bar. */
class TopBarAction(val title: String, val listener: View.OnClickListener)
