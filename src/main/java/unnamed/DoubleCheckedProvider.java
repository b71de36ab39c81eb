/*
 * Caches the first value produced by the wrapped supplier using double-checked locking. After
 * that, get returns the cached object without taking the lock.
 */
package unnamed;

import java.util.Objects;

public final class DoubleCheckedProvider implements ValueSupplier<Object> {
    /**
     * volatile makes a value written inside the lock visible to threads that read it outside the
     * lock.
     */
    public volatile Object instance;
    public final ValueSupplier delegate;

    public DoubleCheckedProvider(ValueSupplier valueSupplier) {
        this.delegate = valueSupplier;
    }

    @Override
    public final Object get() {
        if (this.instance == null) {
            synchronized (this) {
                if (this.instance == null) {
                    Object value = this.delegate.get();
                    // If the delegate returns null, this throws before the cache is set, so the
                    // cache stays null and the next call asks the delegate again.
                    Objects.requireNonNull(value, "Argument must not be null");
                    this.instance = value;
                }
            }
        }
        return this.instance;
    }
}
