/*
 * Represents a media type whose identity is its full string. It also carries a subtype and a flat
 * array of parameter name/value pairs, which parameterCharset searches for a charset. equals,
 * hashCode and toString use only the mediaType string.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

public final class MediaType {
    public static final Companion Companion = new Companion();
    public final String mediaType;
    public final String subtype;
    // alternating parameter names and values
    public final String[] parameters;

    public static final class Companion {
    }

    /**
     * The third argument is not stored anywhere.
     */
    public MediaType(String str, String str2, String str3, String[] strArr) {
        Intrinsics.checkNotNullParameter(str, "mediaType");
        this.mediaType = str;
        this.subtype = str2;
        this.parameters = strArr;
    }

    public static final MediaType parse(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return MediaTypeParser.parse(str);
    }

    /**
     * Walks the name slots (indices 0, 2, 4, …) until it reaches last, and takes the value slot
     * right after the first name matching "charset". For example, ["charset", "utf-8"] yields
     * UTF-8. An empty array, no match, or a name Charset.forName rejects all return the supplied
     * default.
     */
    public final Charset parameterCharset(Charset charset) {
        String str;
        String[] strArr = this.parameters;
        int length = strArr.length - 1;
        int i = 0;
        int last = Progressions.lastElement(0, length, 2);
        found:
        {
            if (last >= 0) {
                while (true) {
                    if (StringMatching.matches(strArr[i], "charset", true)) {
                        str = strArr[i + 1];
                        break found;
                    }
                    if (i == last) {
                        break;
                    }
                    i += 2;
                }
            }
            str = null;
        }
        if (str == null) {
            return charset;
        }
        try {
            // Charset.forName throws IllegalArgumentException subclasses for illegal or
            // unsupported names; the catch below turns those into the default.
            return Charset.forName(str);
        } catch (IllegalArgumentException unused) {
            return charset;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MediaType) && Intrinsics.areEqual(((MediaType) obj).mediaType, this.mediaType);
    }

    @Override
    public final int hashCode() {
        return this.mediaType.hashCode();
    }

    @Override
    public final String toString() {
        return this.mediaType;
    }
}
