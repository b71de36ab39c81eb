/*
 * Forwards activity lifecycle notifications to a ScreenTracker, keyed by the activity class's
 * canonical name. A state with ordinal 0 reports the screen as shown, ordinal 1 reports it as
 * hidden, and any other state is ignored. state must be non-null, because its ordinal is read
 * first.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

public final class ActivityScreenListener implements ActivityCallback {


    public final ScreenTracker screenTracker;


    public ActivityScreenListener(ScreenTracker screenTracker) {

        super();
        Intrinsics.checkNotNullParameter(screenTracker, "screenTracker");
        this.screenTracker = screenTracker;

    }


    @Override
    public final void onAttach(ActivityState state, Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        int ordinal = state.ordinal();
        if (ordinal != 0) {

            if (ordinal == 1) {

                String canonicalName = activity.getClass().getCanonicalName();
                // Anonymous and local classes have no canonical name, so such activities are not
                // reported.
                if (canonicalName != null) {

                    this.screenTracker.screenHidden(canonicalName);

                }
            }

        } else {

            String canonicalName = activity.getClass().getCanonicalName();
            if (canonicalName != null) {
                this.screenTracker.screenShown(canonicalName);
            }
        }


    }
}
