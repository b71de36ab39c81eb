/*
 * Lets the wrapped original delegate fill the accessibility node first, then sets its role
 * description to null.
 */
package unnamed;

import android.view.View;

public final class HeadingAccessibilityDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper accessibilityNodeInfoCompat) {
        originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.mInfo);
        accessibilityNodeInfoCompat.setRoleDescription(null);
    }
}
