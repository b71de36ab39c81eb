/*
 * Base type whose nested holder tracks a released flag and rejects further use after release with
 * IllegalStateException.
 */
package unnamed;

public abstract class ReleasableResource {

    public static final class ReleasableHolder extends ReleasableResource {
        /**
         * Volatile, so a release written on one thread is seen by throwIfReleased on another.
         */
        public volatile boolean isReleased;

        public final void throwIfReleased() {
            if (this.isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
