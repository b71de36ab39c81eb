package unnamed

import android.app.Activity

/** Hands each screen to the app's analytics: a screen is tracked from its resumption to its pause. */
class ActivityStateObserver : ActivityLifecycleObserver() {
    override fun onActivityResumed(activity: Activity) {
        AppGlobals.analytics.trackScreen(activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        AppGlobals.analytics.trackScreenView(activity.javaClass.simpleName)
    }
}
