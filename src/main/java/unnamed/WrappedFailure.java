/*
 * Failure that wraps a throwable, passing it unchanged to the base.
 */
package unnamed;

public final class WrappedFailure extends FailureBase {
    public WrappedFailure(Throwable th) {
        super(th);
    }
}
