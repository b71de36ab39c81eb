/*
 * Mirrors activity lifecycle callbacks into two static fields that any code can read: the most
 * recently created activity, kept only when it is a SessionBaseActivity, and whether an activity
 * is currently resumed.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleTracker2 extends ActivityLifecycleObserver {
    public static SessionBaseActivity currentActivity;
    public static boolean isInForeground;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A newly created activity of any other type sets the field to null instead of leaving the
        // previous activity there.
        currentActivity = activity instanceof SessionBaseActivity ? (SessionBaseActivity) activity : null;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any destroyed activity clears the field, whether or not it is the one stored.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        isInForeground = false;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        isInForeground = true;
    }
}
