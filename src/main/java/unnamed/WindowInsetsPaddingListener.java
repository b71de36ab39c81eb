package unnamed;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

/**
 * Adds the system window insets to the View's relative padding.
 */
public final class WindowInsetsPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v,
            WindowInsetsCompat windowInsets, ViewUtils.RelativePadding initialPadding) {
        // Extend the bottom padding by the bottom inset
        initialPadding.bottom = windowInsets.d() + initialPadding.bottom;
        // Handle RTL
        boolean rtl = ViewCompat.Api17Impl.d(v) == 1;
        int leftSys = windowInsets.e();
        int rightSys = windowInsets.f();
        // Compound assignment writes the new start and end back into initialPadding and returns
        // them for setPaddingRelative.
        int startSys = initialPadding.start += rtl ? rightSys : leftSys;
        int endSys = initialPadding.end += !rtl ? rightSys : leftSys;

        // Update View
        ViewCompat.Api17Impl.setPaddingRelative(v, startSys, initialPadding.top, endSys, initialPadding.bottom);

        // Send the insets to the children unchanged
        return windowInsets;
    }
}
