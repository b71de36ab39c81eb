/*
 * Concatenates a string and an int; for example "opt" with 3 gives "opt3", and a null string gives
 * "null3".
 */
package unnamed;

public final class StringUtils2 {
    public static String appendIndex(String str, int i) {
        return str + i;
    }
}
