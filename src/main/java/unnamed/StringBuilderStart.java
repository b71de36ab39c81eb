package unnamed;

/**
 * Starts the text of a generated toString method.
 */
public final class StringBuilderStart {
    private StringBuilderStart() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
