/*
 * Exposes a constant DEFAULT_INDEX of 0, set in the static initializer.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PlaceholderPattern {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
