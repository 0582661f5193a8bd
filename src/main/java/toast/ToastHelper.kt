/*
 * Wraps Toast.makeText for one message and duration. A null message shows as an empty toast, and
 * the static show uses the short duration.
 */
package toast

import android.content.Context
import android.widget.Toast

/** A toast of the message, shown by [show]. */
class ToastHelper(
    private val activity: Context,
    private val message: String?,
    private val duration: Int = Toast.LENGTH_SHORT
) {
    fun show() {
        Toast.makeText(activity, message.orEmpty(), duration).show()
    }

    companion object {
        @JvmStatic
        fun show(context: Context, message: String?) = ToastHelper(context, message).show()
    }
}
