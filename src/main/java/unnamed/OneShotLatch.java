package unnamed;

/**
 * A thread synchronization aid that allows one or more threads to wait until a signal is triggered.
 */
public final class OneShotLatch {

    /**
     * Read and written only under this object's lock. Once true, it never goes back to false.
     */
    public boolean signaled;

    /** Signals the latch & notifies all waiting threads. Returns false if it was already signaled. */
    public final synchronized boolean signal() {
        if (signaled) {
            return false;
        } else {
            signaled = true;
            // Use notifyAll() instead of notify() because there could be more than one waiting thread.
            notifyAll();
            return true;
        }
    }

    /** Blocks the current thread until the latch is signaled. */
    public final synchronized void awaitSignal() {
        boolean interruptOccurred = false;
        while (!signaled) {
            try {
                this.wait();
            } catch (InterruptedException e) {
                // Thread interrupted. Keep waiting until signaled.
                interruptOccurred = true;
            }
        }
        // wait() clears the interrupt flag when it throws, so the flag is set again for the
        // caller.
        if (interruptOccurred) {
            Thread.currentThread().interrupt();
        }
    }
}
