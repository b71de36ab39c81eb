package unnamed;

/**
 * An outlined step of a data class's hashCode: adds a field's hash (0 for null) to the running
 * hash and multiplies by the factor for the next field.
 */
public final class HashMixer {
    public static int mix(Object value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
