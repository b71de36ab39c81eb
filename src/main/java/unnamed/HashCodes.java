package unnamed;

/**
 * The steps of a generated hashCode: a field's hash is added to the running result, which is then
 * multiplied (by 31), as in ((a * 31 + b) * 31 + c).
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int mix(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addFloat(float value, int result, int multiplier) {
        return (result + Float.floatToIntBits(value)) * multiplier;
    }
}
