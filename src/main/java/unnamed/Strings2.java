/*
 * Joins three values by plain string concatenation; a null number is written as null.
 */
package unnamed;

public final class Strings2 {
    public static String concat(String prefix, String middle, Integer number) {
        return prefix + middle + number;
    }
}
