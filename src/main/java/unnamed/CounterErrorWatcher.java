/*
 * Checks an edit field's text against its TextInputLayout counter limit after each change. When
 * the text runs past the limit, the overflow characters get a background highlight and the layout
 * shows the error string for the given resource ID. Once the text fits again, the highlight is
 * removed and the error text is set to empty. Only afterTextChanged does any work.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;
import kotlin.jvm.internal.Intrinsics;

public final class CounterErrorWatcher implements TextWatcher {
    public final int errorResId;
    public final BackgroundColorSpan highlightSpan;
    public final TextInputLayout layout;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public CounterErrorWatcher(TextInputLayout textInputLayout, int i) {
        this.layout = textInputLayout;
        this.errorResId = i;
        Context context = textInputLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The color is resolved once from the layout's context, and this single span object is
        // reused for every edit.
        this.highlightSpan = new BackgroundColorSpan(ThemeAttrResolver.resolveColor(R.color.vm_error_color_30opacity, context));
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            TextInputLayout textInputLayout = this.layout;
            int i = this.errorResId;
            // A length equal to the limit counts as fitting; only longer text is flagged.
            if (editable.length() > textInputLayout.getCounterMaxLength()) {
                // With max 10 and length 14, characters 10 to 13 are highlighted. Reapplying the
                // same span moves it rather than adding a second one.
                editable.setSpan(this.highlightSpan, textInputLayout.getCounterMaxLength(), editable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textInputLayout.setError(textInputLayout.getContext().getString(i));
                return;
            }
            // Removing a span that is not attached leaves the text unchanged, so this can run on
            // every edit that fits.
            editable.removeSpan(this.highlightSpan);
            textInputLayout.setError("");
        }
    }
}
