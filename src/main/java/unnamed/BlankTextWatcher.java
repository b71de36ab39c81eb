/*
 * Forwards edits of a fill-in-the-blank field to its FillInBlankView. Only afterTextChanged acts,
 * and it reads the view's callback again on each edit, so a callback that is set or cleared later
 * takes effect at once.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zoho.showtime.viewer.ondemand.test.questionfragments.FillInBlankView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Watches a blank of a fill-in-the-blanks question: each change of its text tells the view's callback. */
public final class BlankTextWatcher implements TextWatcher {
    public final FillInBlankView view;

    public BlankTextWatcher(FillInBlankView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        Function0<Unit> callback = view.getTextChangedCallback();
        // With no callback set, the edit is dropped.
        if (callback != null) {
            callback.invoke();
        }
    }
}
