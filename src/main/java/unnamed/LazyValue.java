/*
 * Caches a value computed on first use: getValue runs the initializer and publishes the result
 * into p by compare-and-set. Racing threads may each run the initializer, but only the first
 * stored value is kept and returned to all of them; the initializer is dropped once a value is
 * stored.
 */
package unnamed;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LazyValue<T> implements ValueHolder<T>, Serializable {
    public static final AtomicReferenceFieldUpdater<LazyValue<?>, Object> valueUpdater = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "p");
    public volatile CompletionCallback<? extends T> initializer;
    // Holds the computed value; valueUpdater finds this field by its name.
    public volatile Object p;

    public LazyValue(CompletionCallback<? extends T> completionCallback) {
        this.initializer = completionCallback;
        this.p = UNINITIALIZED_VALUE.INSTANCE;
    }

    /** A Kotlin function object (a Function0) as the initializer. */
    public LazyValue(Function0<? extends T> initializer) {
        this(() -> initializer.invoke());
    }

    @Override
    public final T getValue() {
        boolean z;
        Object current = this.p;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        // Once p holds a real value it is returned without calling the initializer.
        if (current != uninitialized) {
            return (T) current;
        }
        CompletionCallback<? extends T> completionCallback = this.initializer;
        if (completionCallback != null) {
            T onComplete = completionCallback.onComplete();
            AtomicReferenceFieldUpdater<LazyValue<?>, Object> atomicReferenceFieldUpdater = valueUpdater;
            while (true) {
                // Retries only while p still looks unset; if another thread stored first, the loop
                // stops and that thread's value is returned below.
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, onComplete)) {
                    z = true;
                } else if (atomicReferenceFieldUpdater.get(this) == uninitialized) {
                    continue;
                } else {
                    z = false;
                }
                if (z) {
                    // Dropping the initializer lets whatever it references be collected.
                    this.initializer = null;
                    return onComplete;
                }
                break;
            }
        }
        return (T) this.p;
    }

    public final boolean isInitialized() {
        return this.p != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        // Checks isInitialized first so toString never triggers the computation.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
