/*
 * An InputFilter that runs text through the shared androidx.emoji2.text.b instance when the text
 * is typed or set. It acts according to that instance's load state. In state 1 the text is
 * processed at once. In states 0 and 3 a ViewRefreshCallback is registered, so the view's whole
 * text is processed again later. The callback holds the view and the filter only weakly. It works
 * only while this filter is still among the view's filters.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class EmojiCompatInputFilter
implements InputFilter {
    /**
     * Created on first need and then reused, so repeated filter calls register the same callback
     * object.
     */
    public ViewRefreshCallback refreshCallback;
    public final TextView textView;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        // Layout previews skip all processing and callback registration.
        if (this.textView.isInEditMode()) {
            return source;
        }
        int loadState = androidx.emoji2.text.b.a().b();
        // Any state other than 0, 1 or 3 returns the input unchanged. For example, state 2 does.
        if (loadState != 0) {
            if (loadState != 1) {
                if (loadState != 3) {
                    return source;
                }
            } else {
                // Skip processing when the whole current text is being set again.
                boolean shouldProcess = (destEnd != 0 || destStart != 0 || dest.length() != 0 || source != this.textView.getText()) ? true : false;
                if (shouldProcess && source != null) {
                    // Only the changed range is processed. For source "abcdef" with start 2 and
                    // end 4, only "cd" is passed on.
                    if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                    }
                    // The result replaces the whole changed range, so it may contain spans that
                    // the raw input lacked.
                    return androidx.emoji2.text.b.a().i(source, 0, source.length());
                }
                return source;
            }
        }
        // Reached for load states 0 and 3. The text is left as it is for now, and the callback b()
        // reprocesses the view later.
        androidx.emoji2.text.b emojiCompat = androidx.emoji2.text.b.a();
        if (this.refreshCallback == null) {
            this.refreshCallback = new ViewRefreshCallback(this.textView, this);
        }
        emojiCompat.j(this.refreshCallback);
        return source;
    }

    public EmojiCompatInputFilter(TextView textView) {
        this.textView = textView;
    }

    /**
     * A callback whose b() reprocesses the view's text. Weak references keep it from holding the
     * view or the filter alive after they are dropped.
     */
    public static final class ViewRefreshCallback
    extends androidx.emoji2.text.b.e {
        public final WeakReference<TextView> viewRef;
        public final WeakReference<EmojiCompatInputFilter> filterRef;

        @Override
        public final void b() {
            TextView textView = this.viewRef.get();
            InputFilter inputFilter = this.filterRef.get();
            boolean isAttachedFilter = false;
            // If either reference has been cleared, or the filter was removed from the view,
            // isAttachedFilter stays false and the refresh is skipped.
            if (inputFilter != null && textView != null) {
                InputFilter[] inputFilters = textView.getFilters();
                if (inputFilters != null) {
                    for (int i = 0; i < inputFilters.length; ++i) {
                        if (inputFilters[i] != inputFilter) continue;
                        isAttachedFilter = true;
                        break;
                    }
                }
            }
            if (!isAttachedFilter) {
                return;
            }
            // A detached view is left untouched.
            if (textView.isAttachedToWindow()) {
                CharSequence text = textView.getText();
                CharSequence charSequence = androidx.emoji2.text.b.a().h(text);
                // Getting the very same object back means nothing was changed, so setText and the
                // selection reset are skipped.
                if (text == charSequence) {
                    return;
                }
                // The selection is read before setText because setText can move it. Afterwards it
                // is put back on the new text, using whichever ends are not negative.
                int selectionStart = Selection.getSelectionStart(charSequence);
                int selectionEnd = Selection.getSelectionEnd(charSequence);
                textView.setText(charSequence);
                if (charSequence instanceof Spannable) {
                    Spannable spannable = (Spannable)charSequence;
                    if (selectionStart >= 0 && selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                    } else if (selectionStart >= 0) {
                        Selection.setSelection(spannable, selectionStart);
                    } else if (selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionEnd);
                    }
                }
            }
        }

        public ViewRefreshCallback(TextView textView, EmojiCompatInputFilter emojiCompatInputFilter) {
            this.viewRef = new WeakReference<TextView>(textView);
            this.filterRef = new WeakReference<EmojiCompatInputFilter>(emojiCompatInputFilter);
        }
    }
}
