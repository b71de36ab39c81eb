/*
 * Appends an int, then a char, and returns the builder's whole content.
 */
package unnamed;

public final class StringBuilderUtils {
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
}
