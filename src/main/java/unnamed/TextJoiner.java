package unnamed;

/**
 * Ends a generated toString: appends the last value and the closing text and returns the result.
 */
public final class TextJoiner {

    public static String join(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String join(String first, String separator, Object last) {
        return first + separator + last;
    }

    public static String finish(StringBuilder builder, Object value, String end) {
        return join(builder, value, end);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return join(builder, value, end);
    }

    public static String appendAndClose(StringBuilder builder, Object value, String end) {
        return join(builder, value, end);
    }
}
