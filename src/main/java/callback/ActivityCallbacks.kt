/*
 * Once registered, it adds each activity to ActivityStack when the activity is created and removes
 * it when destroyed. It ignores every other lifecycle event, so stack membership follows creation
 * and destruction, not visibility.
 */
package callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import stack.ActivityStack

/** Keeps ActivityStack in step with the activities the system creates and destroys. */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = ActivityStack.add(activity)
    override fun onActivityDestroyed(activity: Activity) = ActivityStack.remove(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
