/*
 * Per-view click throttle: the action runs only if that view's previous click was more than 500 ms
 * ago, and click times are kept in a weak map keyed by view.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;
import android.view.View;

import java.util.WeakHashMap;

public final class ThrottledClickListener implements View.OnClickListener {
    public final long debounceIntervalMs;
    public final Function1<View, Unit> clickAction;
    public final WeakHashMap lastClickTimes;

    public ThrottledClickListener(Function1 clickAction) {
        this.debounceIntervalMs = 500L;
        this.clickAction = clickAction;
        this.lastClickTimes = new WeakHashMap<>();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        Intrinsics.checkNotNullParameter(clickedView, "clickedView");
        Long lastClickTime = (Long) lastClickTimes.get(clickedView);
        long uptimeMillis = SystemClock.uptimeMillis();

        // The time is stored even for suppressed clicks, so steady tapping keeps deferring the
        // action; e.g. clicks at 1000, 1400 and 1950 ms fire the first, skip the second (400 ms
        // gap) and fire the third (550 ms gap).
        lastClickTimes.put(clickedView, uptimeMillis);

        if (lastClickTime == null || Math.abs(uptimeMillis - lastClickTime.longValue()) > debounceIntervalMs) {
            clickAction.invoke(clickedView);
        }
    }
}
