package stack

import android.app.Activity

/** The live activities, oldest first. */
object ActivityStack {
    private val activities = mutableListOf<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every activity that is not of the class kept. */
    fun finishOthers(kept: Class<out Activity>) {
        activities.filter { it.javaClass != kept }.forEach { it.finish() }
    }

    /** Finishes every activity of the class. */
    fun finishActivity(cls: Class<out Activity>) {
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }
}
