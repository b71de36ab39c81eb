package unnamed;

public final class DefaultsHolder4 {
    /**
     * Always 0, assigned once during class initialization.
     */
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
    }
}
