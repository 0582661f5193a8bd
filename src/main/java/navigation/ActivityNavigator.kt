package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts activities; a context that is no activity starts them in a new task. */
object ActivityNavigator {

    fun <T> startActivity(context: Context, cls: Class<T>) {
        context.startActivity(intent(context, cls))
    }

    fun startActivityWithBundle(context: Context, bundle: Bundle, cls: Class<*>) {
        context.startActivity(intent(context, cls).putExtras(bundle))
    }

    private fun intent(context: Context, cls: Class<*>): Intent {
        val intent = Intent(context, cls)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
