package unnamed;

/**
 * One shared monitor. All code guarding the same state must synchronize on this one instance.
 */
public final class SyncLock {
    /**
     * Object which is used for synchronized lock.
     */
    public static final Object LOCK = new Object();
}
