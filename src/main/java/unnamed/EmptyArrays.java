package unnamed;

public final class EmptyArrays {
    /**
     * Shared zero-length array; it has no elements to change, so every caller can reuse it.
     */
    public static final Flow3<?>[] emptyArray = new Flow3[0];
}
