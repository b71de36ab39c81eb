package unnamed;

/**
 * Enum values that the build stores as ints: a value is its ordinal plus one (0 stands for null).
 */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }

    /** The values of an enum with count constants, in declaration order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
