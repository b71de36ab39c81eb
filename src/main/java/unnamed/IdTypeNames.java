/*
 * Maps the id type codes 1, 2 and 3 to the names SessionId, HandleId and StreamId.
 */
package unnamed;

public final class IdTypeNames {
    public static String nameOf(int i) {
        if (i == 1) {
            return "SessionId";
        }
        if (i == 2) {
            return "HandleId";
        }
        if (i == 3) {
            return "StreamId";
        }
        // Any other code throws a NullPointerException.
        throw null;
    }
}
