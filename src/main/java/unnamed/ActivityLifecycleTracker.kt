/*
 * Forwards activity lifecycle callbacks to a shared AppticsLifecycleTracker and reacts only to
 * pause and resume. On resume it stores the activity, clears started and notifies ON_START. When
 * resumed was not yet set, it also launches a background job that either reports an offline update
 * status or fetches module updates, and then syncs pending data. In that case it also records the
 * launch time and dispatches the ON_START lifecycle event. On pause it sets started, posts a
 * runnable 500 ms later, notifies ON_STOP and clears the current activity.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResponse3 as ModuleUpdateStatus

class ActivityLifecycleTracker(val dispatcher: AppticsLifecycleTracker) : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
        dispatcher.started = true;
        dispatcher.mainHandler.postDelayed(DispatchRunnable2(dispatcher, 12), 500.toLong());
        dispatcher.notifyActivityState(ActivityState.ON_STOP, activity);
        dispatcher.currentActivity = null;
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Holding a weak reference keeps the tracker from preventing the activity from being
        // garbage collected.
        dispatcher.currentActivity = WeakReference(activity);
        dispatcher.started = false;
        val notYetResumed = !dispatcher.resumed;
        dispatcher.resumed = true
        // Only the first resume while resumed is unset runs the update check, the sync and the
        // ON_START dispatch. Later resumes only notify the activity state.
        if (notYetResumed) {
            CoroutineScope(Dispatchers.IO).launch {
                val moduleUpdates = dispatcher.moduleUpdates
                if (!moduleUpdates.context.isNetworkConnected()) {
                    // Offline: report an unsuccessful check unless one is already running
                    if (!moduleUpdates.mutex.isLocked) {
                        val status = ModuleUpdateStatus(null)
                        status.success = false
                        status.code = 4
                        moduleUpdates.dispatchStatus(status)
                    }
                } else {
                    withContext(Dispatchers.IO) {
                        moduleUpdates.fetchUpdates()
                    }
                }
                val syncManager = dispatcher.syncManager
                withContext(Dispatchers.IO) {
                    syncManager.syncPending()
                }
            };
            AppticsModule.launchTime = System.currentTimeMillis();
            AppticsModule.appVersionCode = activity.getBatteryLevel();
            dispatcher.pending = true;
            dispatcher.dispatchLifecycleEvent(LifecycleEvent.ON_START);
        }
        dispatcher.notifyActivityState(ActivityState.ON_START, activity);
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
