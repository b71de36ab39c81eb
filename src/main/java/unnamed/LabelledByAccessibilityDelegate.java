/*
 * An accessibility delegate that marks a view's node as labelled by the owner's EditText, once the
 * platform has filled in the node.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabelledByAccessibilityDelegate
extends View.AccessibilityDelegate {
    public final bg2 owner;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // The default fill runs first, so only the labelled-by link is added on top of it.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        EditText editText = this.owner.b.getEditText();
        // If owner.b has no EditText yet, the node is left without a label.
        if (editText != null) {
            accessibilityNodeInfo.setLabeledBy(editText);
        }
    }

    public LabelledByAccessibilityDelegate(bg2 owner) {
        super();
        this.owner = owner;
    }
}
