package unnamed

import android.app.Activity
import android.os.Bundle

/** Hands each screen's creation and resumption to the app's analytics. */
class ActivityStateObserver : ActivityLifecycleObserver() {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        AppGlobals.analytics.onActivityCreated(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        AppGlobals.analytics.onActivityResumed(activity)
    }
}
