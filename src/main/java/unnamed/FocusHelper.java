/*
 * Singleton that applies an int focusable mode and a default-focus-highlight switch to a view; a
 * null view is rejected.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class FocusHelper {
    public static final FocusHelper INSTANCE = new FocusHelper();

    public final void applyFocusSettings(View view, int i, boolean z) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setFocusable(i);
        view.setDefaultFocusHighlightEnabled(z);
    }
}
