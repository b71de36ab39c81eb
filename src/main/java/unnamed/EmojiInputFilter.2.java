/*
 * Input filter, shared through one instance, that drops an edit whose whole source consists of
 * Unicode other-symbol characters and accepts everything else unchanged.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class EmojiInputFilter implements InputFilter {
    public static final EmojiInputFilter instance = new EmojiInputFilter();

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int destStart, int destEnd) {
        DebugFlags.log("Filter", "emojiFilter :: " + charSequence);
        Intrinsics.checkNotNullExpressionValue(charSequence, "source");
        Pattern pattern = Pattern.compile("\\p{So}+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        // matches() tests the entire source, not just start..end, so a letter followed by a symbol
        // passes; returning null tells the platform to keep the source as is.
        if (pattern.matcher(charSequence).matches()) {
            return "";
        }
        return null;
    }
}
