/*
 * Wraps one object and runs its toString while holding the wrapper's monitor, because lock refers
 * to the wrapper itself.
 */
package unnamed;

import java.io.Serializable;

public class SynchronizedWrapper implements Serializable {
    public final Object delegate;
    public final Object lock;

    public SynchronizedWrapper(Object delegate) {
        this.delegate = delegate;
        this.lock = this;
    }

    @Override
    public final String toString() {
        String text;
        synchronized (this.lock) {
            text = this.delegate.toString();
        }
        return text;
    }
}
