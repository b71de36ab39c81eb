/*
 * A test helper that passes null to the matcher and ignores the argument, the int and the object.
 */
package unnamed;

public final class FilterHelper {
    public static boolean test(Matcher matcher, MatchArgument argument, int i, Object obj) {
        return matcher.matches(null);
    }
}
