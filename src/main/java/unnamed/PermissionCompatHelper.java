/*
 * Static wrappers over Activity calls for results, affinity finishing, permission requests,
 * rationale checks and shared-element readiness, grouped into nested classes. shouldShowRationale
 * adds a rule specific to the notification permission.
 */
package unnamed;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;

public final class PermissionCompatHelper {
    /**
     * Always 0, assigned in the static block.
     */
    public static final int DEFAULT_FLAGS;

    public static final class ActivityCompatApi16 {
        public static void finishAffinityCompat(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResultCompat(Activity activity, Intent intent, int i, Bundle bundle) {
            activity.startActivityForResult(intent, i, bundle);
        }

        public static void startIntentSenderForResultCompat(Activity activity, IntentSender intentSender, int i, Intent intent, int i2, int i6, int i7, Bundle bundle) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intentSender, i, intent, i2, i6, i7, bundle);
        }
    }

    public static final class ActivityCompatApi23 {
        /**
         * The argument must be a SharedElementCallback.OnSharedElementsReadyListener, or the cast
         * throws ClassCastException.
         */
        public static void notifySharedElementsReady(Object onSharedElementsReadyListener) {
            ((SharedElementCallback.OnSharedElementsReadyListener) onSharedElementsReadyListener).onSharedElementsReady();
        }

        public static void requestPermissionsCompat(Activity activity, String[] strArr, int i) {
            activity.requestPermissions(strArr, i);
        }

        public static boolean shouldShowRationaleCompat(Activity activity, String str) {
            return activity.shouldShowRequestPermissionRationale(str);
        }
    }

    public interface SharedElementsCallback {
        void onResult();
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    public static boolean shouldShowRationale(Activity activity, String str) {
        // Unless VersionUtils.isAtLeastTiramisu() is true, a query for POST_NOTIFICATIONS returns
        // false without asking the activity; every other permission goes straight to
        // shouldShowRequestPermissionRationale.
        return (VersionUtils.isAtLeastTiramisu() || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) && ActivityCompatApi23.shouldShowRationaleCompat(activity, str);
    }
}
