/*
 * Connects a text view to emoji text support. It creates the support object for the view, forwards
 * input filters, all-caps and enabled settings to its implementation, and reads the enabled flag
 * from the view's styled attributes.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewHelper {
    public final EmojiTextSupport helper;
    public final TextView view;

    public TextViewHelper(TextView textView) {
        this.view = textView;
        this.helper = new EmojiTextSupport(textView);
    }

    public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        InputFilter[] result;
        result = this.helper.impl.getFilters(inputFilterArr);
        return result;
    }

    public final void loadAttributes(AttributeSet attributeSet, int i) {
        boolean z = true;
        // Reads from the TEXT_VIEW styleable, using the given default style attribute and no
        // default style resource.
        TypedArray obtainStyledAttributes = this.view.getContext().obtainStyledAttributes(attributeSet, AppCompatStyleable.TEXT_VIEW, i, 0);
        try {
            // The enabled flag stays true unless the attribute at index 14 is present.
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            // Recycling in finally returns the typed array even if reading the attribute throws.
            obtainStyledAttributes.recycle();
        }
        // Applied after the array is recycled, with true when the attribute is absent.
        setEnabled(z);
    }

    public final void setAllCaps(boolean z) {
        this.helper.impl.setAllCaps(z);
    }

    public final void setEnabled(boolean z) {
        this.helper.impl.setEnabled(z);
    }
}
