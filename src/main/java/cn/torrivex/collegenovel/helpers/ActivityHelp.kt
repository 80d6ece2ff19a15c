/*
 * Tracks open activities through lifecycle callbacks, from creation to destruction, so that
 * clearActivities can finish all of them at once.
 */
package cn.torrivex.collegenovel.helpers

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app's open activities (MyApplication registers it) so that they can all be closed.
 */
object ActivityHelp : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<Activity>()

    fun clearActivities() {
        // The loop walks a copy, so a removal by onActivityDestroyed cannot disturb it. clear then
        // empties the list at once, and the destroy callbacks that come later find nothing left to
        // remove.
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
