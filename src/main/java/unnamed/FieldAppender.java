package unnamed;

/**
 * Appends one field of a generated toString: its value, the quote that closes it and the text
 * that opens the next field.
 */
public final class FieldAppender {
    public static void append(StringBuilder builder, Object value, char close, String next) {
        builder.append(value);
        builder.append(close);
        builder.append(next);
    }
}
