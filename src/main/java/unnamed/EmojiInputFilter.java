/*
 * Rejects an edit when the whole incoming text is one or more Unicode "other symbol" characters
 * (category So): it returns "" to drop the text and null to keep it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class EmojiInputFilter implements InputFilter {
    public static final EmojiInputFilter instance = new EmojiInputFilter();
    public final Pattern emojiPattern = Pattern.compile("\\p{So}+");

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        return this.emojiPattern.matcher(charSequence).matches() ? "" : null;
    }
}
