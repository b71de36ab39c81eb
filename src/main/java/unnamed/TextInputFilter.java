/*
 * InputFilter with two modes chosen by type. Type 0 rejects insertions that hold %, &, a double
 * quote or a newline, and other types reject anything but letters. An empty string drops the
 * insertion; null keeps it.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.text.InputFilter;
import android.text.Spanned;

import com.zoho.showtime.viewer.activity.engage.FeedbackActivity;

import java.util.regex.Pattern;

public final class TextInputFilter implements InputFilter {
    public static final TextInputFilter specialCharsFilter = new TextInputFilter(0);
    public static final TextInputFilter alphabeticFilter = new TextInputFilter(1);
    public final int type;

    /** The feedback field's filter (type 0). */
    public static final TextInputFilter INSTANCE = new TextInputFilter(0);

    public TextInputFilter(int i) {
        this.type = i;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        switch (this.type) {
            case 0:
                int feedbackState = FeedbackActivity.DEFAULT_VALUE;
                // Only the inserted range from i to i2 is scanned; for example, typing a%b returns
                // an empty string.
                while (i < i2) {
                    if (charSequence.charAt(i) == '%' || charSequence.charAt(i) == '&' || charSequence.charAt(i) == '\"' || charSequence.charAt(i) == '\n') {
                        return "";
                    }
                    i++;
                }
                return null;
            default:
                DebugFlags.log("Filter", "alphabeticFilter :: " + ((Object) charSequence));
                Intrinsics.checkNotNullExpressionValue(charSequence, "source");
                // Compiled on each call and matched against the whole source rather than the range
                // i to i2. \p{Alpha} means ASCII letters only, so abc is kept while ab1 or é is
                // dropped.
                Pattern compile = Pattern.compile("[\\p{Alpha}]*");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                return compile.matcher(charSequence).matches() ? null : "";
        }
    }
}
