/*
 * Subtype of AppRuntimeException that only carries a wrapped cause.
 */
package unnamed;

public final class FailureResult extends AppRuntimeException {
    public FailureResult(Throwable cause) {
        super(cause);
    }
}
