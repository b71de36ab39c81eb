/*
 * ClassCastException subtype that carries only a message, with no cause.
 */
package unnamed;

public final class InvalidCastError extends ClassCastException {
    public InvalidCastError(String message) {
        super(message);
    }
}
