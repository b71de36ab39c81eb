/*
 * Converter that parses a String into an android Uri and ignores the options. A non-String input
 * throws ClassCastException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class StringToUriConverter implements Converter {
    @Override
    public final Object convert(Object value, ImageRequestOptions options) {
        Uri uri = Uri.parse((String) value);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        return uri;
    }
}
