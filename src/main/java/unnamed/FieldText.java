package unnamed;

/** Starts a toString text: prefix, first value, separator, second value, suffix. */
public final class FieldText {
    public static StringBuilder start(String prefix, Object first, String separator, Object second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }
}
