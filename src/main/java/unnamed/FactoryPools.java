/*
 * Object pools that fall back to a factory when they are empty. obtain wraps a fixed-size pool of
 * the given capacity with a no-op resetter. FactoryPool marks Poolable items as in use when they
 * are acquired and as released when they are released, before handing them back to the inner pool.
 */
package unnamed;

import android.util.Log;

public final class FactoryPools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object object) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        ReleasableResource getPoolState();
    }

    public interface Resetter<T> {
        void reset(T obj);
    }

    public static <T extends Poolable> Pool<T> obtain(int i, Factory<T> factory) {
        FixedSizePool pool = new FixedSizePool(i);
        Resetter resetter = NO_OP_RESETTER;
        return new FactoryPool(pool, factory, resetter);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Pool<T> delegate;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        public final T acquire() {
            // A null from the inner pool counts as empty, and a new object is made in its place.
            T acquire = this.delegate.acquire();
            if (acquire == null) {
                acquire = this.factory.create();
                // Priority 2 is Log.VERBOSE, so the creation message is built only when verbose
                // logging is on for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    StringBuilder stringBuilder = new StringBuilder("Created new ");
                    stringBuilder.append(acquire.getClass());
                    Log.v("FactoryPools", stringBuilder.toString());
                }
            }
            if (acquire instanceof Poolable) {
                ((ReleasableResource.ReleasableHolder) ((Poolable) acquire).getPoolState()).released = false;
            }
            return acquire;
        }

        public final boolean release(T t) {
            if (t instanceof Poolable) {
                ((ReleasableResource.ReleasableHolder) ((Poolable) t).getPoolState()).released = true;
            }
            // The item is reset before it is offered to the inner pool, and the inner pool's
            // boolean result is returned as it is.
            this.resetter.reset(t);
            return this.delegate.release(t);
        }
    }
}
