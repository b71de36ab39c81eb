/*
 * Each method returns a new builder seeded with the prefix; the five one-argument methods are
 * identical, and the longer ones append further parts in argument order.
 */
package unnamed;

/**
 * Starts the builders of the generated toString methods: the first parts are appended in order,
 * and the caller appends the rest.
 */
public final class StringBuilders {
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder startWith(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder withPrefix(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder of(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * For ("id=", 7, ", ") the builder holds id=7, and the caller appends the remaining fields.
     */
    public static StringBuilder start(String prefix, Object first, String separator) {
        return new StringBuilder(prefix).append(first).append(separator);
    }

    /**
     * Delegates to the five-argument of, so both names build the same text.
     */
    public static StringBuilder start(String prefix, Object first, String separator, Object second, String suffix) {
        return of(prefix, first, separator, second, suffix);
    }

    /**
     * A null first or second appends the text null.
     */
    public static StringBuilder of(String prefix, Object first, String separator, Object second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }
}
