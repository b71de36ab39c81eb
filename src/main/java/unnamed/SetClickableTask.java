/*
 * When run, sets a view's clickable flag to the value captured at construction.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class SetClickableTask implements Runnable {
    public final View view;
    public final boolean clickable;

    @Override
    public final void run() {
        View view = this.view;
        boolean clickable = this.clickable;
        Intrinsics.checkNotNullParameter(view, "$this_apply");
        // It writes only on a change, so a view that already matches is left untouched.
        if (view.isClickable() != clickable) {
            view.setClickable(clickable);
        }
    }


    public SetClickableTask(View view, boolean clickable) {
        this.view = view;
        this.clickable = clickable;
    }
}
