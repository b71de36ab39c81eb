/*
 * Adds one item to the holder's queue when run.
 */
package unnamed;

public final class EnqueueRunnable implements Runnable {
    public final QueueItem item;
    public final BlockingQueueHolder holder;

    public EnqueueRunnable(BlockingQueueHolder holder, QueueItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            this.holder.queue.put(this.item);
        } catch (InterruptedException unused) {
            // An interrupted put leaves the item out; setting the interrupt flag again lets the
            // thread's owner still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
