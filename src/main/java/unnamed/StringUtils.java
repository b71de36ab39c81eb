/*
 * Static string helpers: concatenation, plus contains, equals and lower-casing that delegate to
 * Kotlin's text functions or the JDK.
 */
package unnamed;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second, Integer number) {
        // A null number is appended as the text null; for example, concat("a", "b", 7) gives
        // "ab7".
        return first + second + number;
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /**
     * Lower case in the root-neutral US locale, so that matching doesn't depend on the device's
     * language.
     */
    public static String normalize(String text) {
        return text.toLowerCase(Locale.US);
    }
}
