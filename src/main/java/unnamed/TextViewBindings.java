package unnamed;

import android.widget.TextView;

/** The data bindings' text of a TextView from a string resource. */
public final class TextViewBindings {
    private TextViewBindings() {
    }

    /** Shows the string resource resId; 0 (no message) clears the text. */
    public static void setTextResource(TextView view, int resId) {
        if (resId == 0) {
            view.setText(null);
        } else {
            view.setText(resId);
        }
    }
}
