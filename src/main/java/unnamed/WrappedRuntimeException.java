/*
 * Unchecked exception whose only constructor sets the given throwable as cause; RuntimeException
 * takes the message from the cause's toString.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable th) {
        super(th);
    }
}
