/*
 * Subclass of a90 whose t0 always throws UnsupportedOperationException naming the requested class,
 * instead of returning an instance.
 */
package unnamed;

public final class UnsafeAllocationException extends a90 {
    @Override
    public final <T> T t0(Class<T> cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly.");
    }
}
