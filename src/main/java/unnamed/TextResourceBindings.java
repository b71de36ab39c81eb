package unnamed;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/** The data bindings' texts given as string resource ids; 0 leaves the text empty. */
public final class TextResourceBindings {
    private TextResourceBindings() {
    }

    /** Sets the layout's hint from a string resource. */
    public static void setHintId(TextInputLayout layout, int stringId) {
        layout.setHint(stringId != 0 ? layout.getContext().getString(stringId) : null);
    }

    /** Sets the view's text from a string resource. */
    public static void setTextId(TextView view, int stringId) {
        view.setText(stringId != 0 ? view.getContext().getString(stringId) : null);
    }
}
