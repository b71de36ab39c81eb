/*
 * Lazy wrapper that computes the wrapped Lazy's value at most once, using double-checked locking.
 * A private sentinel marks "not yet computed", so a null result is also cached. The initializer
 * reference is cleared once it has been used.
 */
package unnamed;
import kotlin.Lazy;

public final class SynchronizedLazy<T> implements Lazy<T> {
    public static final Object UNINITIALIZED_VALUE = new Object();
    public volatile Lazy<T> initializer;
    public volatile Object value = UNINITIALIZED_VALUE;

    public SynchronizedLazy(Lazy<T> initializer) {
        this.initializer = initializer;
    }

    @Override
    public final T get() {
        Object result = this.value;
        Object uninitialized = UNINITIALIZED_VALUE;
        // Fast path with no lock; the volatile read sees a value published by another thread.
        if (result == uninitialized) {
            synchronized (this) {
                Object t = this.value;
                // Checked again under the lock, because another thread may have finished
                // initializing while this one waited.
                if (t == uninitialized) {
                    Lazy<T> lazy = this.initializer;
                    t = lazy.get();
                    this.value = t;
                    // Dropped so the initializer and anything it references can be garbage
                    // collected.
                    this.initializer = null;
                }
                return (T) t;
            }
        }
        return (T) result;
    }
}
