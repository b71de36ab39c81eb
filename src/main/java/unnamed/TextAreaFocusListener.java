/*
 * Focus listener for a TextInputLayout paired with a separate large-hint TextView. Gaining focus
 * calls showLargeHintLabel and losing it calls showEditTextHintPrimary, both with the stored hint.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextAreaFocusListener implements View.OnFocusChangeListener {
    public final String hintText;
    public final TextInputLayout inputLayout;

    public final TextView largeHintLabel;

    public TextAreaFocusListener(TextView textView, TextInputLayout textInputLayout, String hintText) {
        this.largeHintLabel = textView;
        this.inputLayout = textInputLayout;
        this.hintText = hintText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView textView = this.largeHintLabel;
        TextInputLayout textInputLayout = this.inputLayout;
        // A null hint is passed on as an empty string, so neither helper receives null from here.
        String hint = this.hintText;
        // The TextView and the layout are checked on every focus change, and a null one throws
        // before either helper runs.
        Intrinsics.checkNotNullParameter(textView, "$textLargeHintLabel");
        Intrinsics.checkNotNullParameter(textInputLayout, "$this_initTextAreaFocus");
        if (hasFocus) {
            ExtensionUtilsKt.showLargeHintLabel(textView, textInputLayout, hint == null ? "" : hint);
        } else {
            ExtensionUtilsKt.showEditTextHintPrimary(textView, textInputLayout, hint == null ? "" : hint);
        }
    }
}
