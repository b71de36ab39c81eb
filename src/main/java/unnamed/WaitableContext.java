package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;

/**
 * Background loader that also receives connection signals. Each signal releases one permit on a
 * semaphore that starts at zero, so a thread acquiring it blocks until a signal arrives.
 */
public final class WaitableContext extends BackgroundLoader implements ConnectionListener {

    public final Semaphore semaphore = new Semaphore(0);
    public final Set listeners;

    public WaitableContext(Context context, Set listeners) {
        super(context);
        this.listeners = listeners;
    }

    @Override
    public final void signal() {
        semaphore.release();
    }
}
