/*
 * Routes clicks to one of several actions, chosen by type, on an untyped target: type 1 toggles
 * crash tracking on an AppticsWidget. Type 2 finishes a HandoutsActivity. Type 6 tracks an event
 * and advances a TestHostActivity's view model. The switch has no default, so any other type makes
 * a click do nothing.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zoho.apptics.ui.AppticsWidget;
import com.zoho.showtime.viewer.modules.home.handouts.HandoutsActivity;
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // The app constructs types 1, 2 and 6; the others stand in ClickDispatcherCopies.
        switch (i) {
            case 1: {
                // The target must match the type's expected class, or the cast throws
                // ClassCastException at click time.
                AppticsWidget widget = (AppticsWidget) obj;
                int widgetState = AppticsWidget.$stable;
                // A null target throws here, before the widget is touched.
                Intrinsics.checkNotNullParameter(widget, "this$0");
                widget.toggleCrashTracking();
                return;
            }
            case 2: {
                SessionBaseActivity activity = (HandoutsActivity) obj;
                int defaultState = 0;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 6: {
                TestHostActivity activity = (TestHostActivity) obj;
                int defaultState = TestHostActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // If analytics is uninitialized, the click throws before showNext, so the test
                // does not advance.
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("VTest-NextClick", null);
                activity.getViewModel().showNext();
                return;
            }
        }
    }

    /**
     * Arguments come target first, then type, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
