/*
 * Maps a name to an ErrorType, ignoring case; unknown names, including null, fall back to
 * general_error.
 */
package unnamed;

public final class ErrorCodeLookup {
    public static ErrorType findByName(String str) {
        for (ErrorType errorType : ErrorType.values()) {
            if (errorType.name().equalsIgnoreCase(str)) {
                return errorType;
            }
        }
        return ErrorType.general_error;
    }
}
