package unnamed;

/**
 * Ends the text of a generated toString method: the last value, then the closing character.
 */
public final class StringBuilderEnd {
    private StringBuilderEnd() {
    }

    public static String close(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
