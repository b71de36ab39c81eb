/*
 * Gives four color spaces packed long ids and maps an id back to its name; only exact matches are
 * named, and any other id gives "Unknown".
 */
package unnamed;

public final class ColorSpaces {

    public static final Companion Companion = new Companion();
    public static final long RGB_ID;
    public static final long XYZ_ID;
    public static final long LAB_ID;
    public static final long CMYK_ID;

    // Each id keeps a component count in the upper 32 bits and an index in the lower 32 bits.
    static {
        long three = 3;
        long threeComponents = three << 32;
        // Example: RGB_ID is 3 << 32 = 12884901888, XYZ_ID is that plus 1 and LAB_ID plus 2, while
        // CMYK_ID is 4 << 32 | 3 = 17179869187.
        RGB_ID = 0 & 0xffffffffL | threeComponents;
        XYZ_ID = 1 & 0xffffffffL | threeComponents;
        LAB_ID = threeComponents | 2 & 0xffffffffL;
        CMYK_ID = three & 0xffffffffL | (long) 4 << 32;
    }

    public static final boolean equalIds(long id, long other) {
        return id == other;
    }

    public static String nameOf(long id) {
        String name;
        if (equalIds(id, RGB_ID)) {
            name = "Rgb";
        } else if (equalIds(id, XYZ_ID)) {
            name = "Xyz";
        } else if (equalIds(id, LAB_ID)) {
            name = "Lab";
        } else if (equalIds(id, CMYK_ID)) {
            name = "Cmyk";
        } else {
            name = "Unknown";
        }

        return name;
    }

    /**
     * Empty holder class, reached through the static Companion field.
     */
    public static final class Companion {
    }
}
