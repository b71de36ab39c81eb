/*
 * InputFilter that lets the typed text through when it equals the dialog's display name, is empty,
 * or passes ViewerSessionManager.isValidName. Otherwise it shows an error on the dialog and drops
 * the input.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.text.InputFilter;
import android.text.Spanned;

import com.zoho.showtime.viewer.R;

public final class JoinNameInputFilter implements InputFilter {
    public final AskQuestionDialog fragment;

    public JoinNameInputFilter(AskQuestionDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the whole source sequence, not only the range from start to end.
        String text = source.toString();
        String current = this.fragment.getAudienceDisplayName();
        // && binds tighter than ||, so an empty source is accepted even when no display name is
        // set; returning null keeps the input as typed.
        if (current != null && Intrinsics.areEqual(text, current) || text.length() <= 0) {
            return null;
        }
        if (ViewerSessionManager.INSTANCE.isValidName(text)) {
            return null;
        }
        this.fragment.showQuestionError(R.string.join_by_user_name_invalid);
        // An empty replacement discards the inserted characters and leaves dest unchanged.
        return "";
    }
}
