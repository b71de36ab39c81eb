/*
 * Refreshes the owner's state and then reschedules itself on the owner's handler, giving a
 * repeating loop that stops once the handler is null.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class PeriodicRunnable implements Runnable {
    public final ContextHolder2 owner;
    
    public PeriodicRunnable(final ContextHolder2 owner) {
        this.owner = owner;
    }
    
    // re-posts itself every four seconds while the owner has a handler
    @Override
    public final void run() {
        ContextHolder2.refresh(this.owner);
        final ContextHolder2 owner = this.owner;
        synchronized (owner.lock) {
            final Handler handler = owner.handler;
            if (handler != null) {
                // Removing first keeps at most one pending copy of this runnable on the handler.
                handler.removeCallbacks((Runnable)this);
                handler.postDelayed((Runnable)this, TimeUnit.SECONDS.toMillis(4L));
            }
        }
    }
}
