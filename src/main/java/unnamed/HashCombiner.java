package unnamed;

/**
 * One step of a generated hashCode: adds the value's hash to the running hash and multiplies the
 * sum by the factor (31 in every caller). The value must not be null.
 */
public final class HashCombiner {

    public static int combine(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
