/*
 * Static helpers built on Java string concatenation, so a null Object part appears as the text
 * null.
 */
package unnamed;

/**
 * Joins the parts of a generated toString into one string.
 */
public final class StringConcat {
    /**
     * For example, concat("Size(", 3, ")") gives "Size(3)".
     */
    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    public static String concat(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * join only forwards to the five-part concat.
     */
    public static String join(String first, Object second, String third, Object fourth, String fifth) {
        return concat(first, second, third, fourth, fifth);
    }
}
