package unnamed;

/**
 * Hash steps of the generated hashCode methods: each field is added to the running hash, which is
 * then multiplied for the next field (a null field adds 0).
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(Object field, int hash, int multiplier) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
