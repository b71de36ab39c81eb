/*
 * Base fragment that reports its screen to the shared analytics object. It sends trackScreen once
 * when the view is created and trackScreenView again on each resume, both keyed by the name that
 * the subclass returns from getAnalyticsName.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseAnalyticsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Analytics analytics = AppGlobals.analytics;
        // AppGlobals.analytics must be set before any subclass reaches this; otherwise it
        // throws.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        analytics.trackScreen(getAnalyticsName());
        return null;
    }

    @Override
    public void onResume() {
        Analytics analytics = AppGlobals.analytics;
        // Same uninitialized check as in onCreateView; the view event is sent before
        // super.onResume runs.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        analytics.trackScreenView(getAnalyticsName());
        super.onResume();
    }

    /**
     * Read on each view creation and each resume, so it must not depend on the view existing.
     */
    public abstract String getAnalyticsName();

}
