/*
 * Single-method callback receiving an ActivityState together with an Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void onAttach(ActivityState activityState, Activity activity);
}
