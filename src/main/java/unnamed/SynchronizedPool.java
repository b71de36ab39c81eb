/*
 * Object pool whose acquire and release both run under one private lock, so threads sharing the
 * pool never run the base pool's logic at the same time.
 */
package unnamed;

public final class SynchronizedPool<T> extends ObjectPool {
    public final Object lock;

    public SynchronizedPool(int i) {
        super(i, 1);
        this.lock = new Object();
    }

    @Override
    public final boolean release(T t) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(t);
        }
        return released;
    }

    @Override
    public final T acquire() {
        T t;
        synchronized (this.lock) {
            t = (T) super.acquire();
        }
        return t;
    }
}
