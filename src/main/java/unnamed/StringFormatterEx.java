/*
 * The eight methods give identical output; seven are other names that delegate to appendAndClose,
 * so changing it changes all of them.
 */
package unnamed;

/**
 * Ends the generated toString methods: appends the last value and a closing char to the builder
 * and returns the whole text.
 */
public final class StringFormatterEx {
    /**
     * For a builder holding Point(x=1, y= with value 2 and end ')' the result is Point(x=1, y=2).
     */
    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        // A null value appends the text null rather than throwing.
        builder.append(value);
        builder.append(end);
        // The builder itself keeps the appended text after this returns.
        return builder.toString();
    }

    public static String append(StringBuilder builder, Object value, char end) {
        return appendAndClose(builder, value, end);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return appendAndClose(builder, value, end);
    }

    public static String appendClosing(StringBuilder builder, Object value, char end) {
        return appendAndClose(builder, value, end);
    }

    public static String appendField(StringBuilder builder, Object value, char end) {
        return appendAndClose(builder, value, end);
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char end) {
        return appendAndClose(builder, value, end);
    }

    public static String concat(StringBuilder builder, Object value, char end) {
        return appendAndClose(builder, value, end);
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        return appendAndClose(builder, value, end);
    }
}
