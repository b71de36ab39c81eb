/*
 * Error subclass that only forwards a message and a cause to Error.
 */
package unnamed;

public final class LoadFailureError extends Error {
    public LoadFailureError(String message, Throwable cause) {
        super(message, cause);
    }
}
