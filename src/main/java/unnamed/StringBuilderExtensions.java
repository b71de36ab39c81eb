package unnamed;

/**
 * Ends the generated toString() texts: appends the last boolean field and the closing char. Its
 * callers know it under two names.
 */
public final class StringBuilderExtensions {
    private StringBuilderExtensions() {
    }

    public static String appendBoolean(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, boolean value, char end) {
        return appendBoolean(builder, value, end);
    }
}
