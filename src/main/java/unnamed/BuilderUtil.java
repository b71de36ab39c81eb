package unnamed;

/**
 * A model's toString step: appends a field's value, the character that closes it and the text that
 * opens the next field.
 */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    public static void appendField(StringBuilder sb, String value, char close, String next) {
        sb.append(value).append(close).append(next);
    }
}
