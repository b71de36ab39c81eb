/*
 * Listens to a DrawerLayout and, on each open or close, logs an analytics event. It then sets the
 * drawer's lock mode and the back-press callback's enabled state to match.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;

public final class QuestionsDrawerListener extends DrawerLayout.SimpleDrawerListener {
    // Drawer opened: unlock the drawer and enable the callback.
    @Override
    public final void onDrawerOpened(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Analytics analytics = AppGlobals.analytics;
        // AppGlobals.analytics must be set before any drawer event. Otherwise an uninitialized
        // property exception is thrown before the lock mode or callback change.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        Analytics.logEvent(analytics, "DuringSessionTest-QuestionsDrawerOpened", null, 2, null);
        this.drawerLayout.setDrawerLockMode(0);
        this.sessionState.setEnabled(true);
    }
    
    // Drawer closed: lock it closed and disable the callback.
    @Override
    public final void onDrawerClosed(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Analytics analytics = AppGlobals.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        Analytics.logEvent(analytics, "DuringSessionTest-QuestionsDrawerClosed", null, 2, null);
        this.drawerLayout.setDrawerLockMode(1);
        this.sessionState.setEnabled(false);
    }
    
    /**
     * Both fields are set once in the constructor. This class only toggles the callback's enabled
     * state and never invokes it.
     */
    public final DrawerLayout drawerLayout;
    public final OnBackPressedCallback sessionState;
    
    public QuestionsDrawerListener(final DrawerLayout drawerLayout, final OnBackPressedCallback sessionState) {
        this.drawerLayout = drawerLayout;
        this.sessionState = sessionState;
    }
}
