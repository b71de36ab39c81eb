/*
 * Builds a PexCredentials from the given text and the fixed value 4.
 */
package unnamed;

public final class ErrorMessageException extends PexCredentials {
    public ErrorMessageException(String str) {
        super(str, 4);
    }
}
