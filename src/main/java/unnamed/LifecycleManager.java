/*
 * Tracks started and destroyed flags and forwards each transition to listeners held in a
 * weak-keyed set, so a listener with no other reference can drop out. destroy, start and stop set
 * their flag and then call g, b and c on each listener, iterating the result of oo6.e rather than
 * the live set. A listener added through c() at once receives the call matching the current state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleManager implements oy2 {

    public final Set<wy2> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public boolean started;

    public boolean destroyed;

    public final void destroy() {
        // Nothing here resets destroyed, so any listener added later always gets g(), even after
        // start().
        this.destroyed = true;
        for (wy2 listener : (ArrayList<wy2>) (ArrayList) oo6.e(this.listeners)) {
            listener.g();
        }
    }

    public final void start() {
        this.started = true;
        for (wy2 listener : (ArrayList<wy2>) (ArrayList) oo6.e(this.listeners)) {
            listener.b();
        }
    }

    public final void stop() {
        this.started = false;
        for (wy2 listener : (ArrayList<wy2>) (ArrayList) oo6.e(this.listeners)) {
            listener.c();
        }
    }

    @Override
    public final void b(wy2 listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final void c(wy2 listener) {
        this.listeners.add(listener);
        // Bring the new listener up to the current state
        if (this.destroyed) {
            listener.g();
        } else if (this.started) {
            listener.b();
        } else {
            listener.c();
        }
    }
}
