/*
 * Base class that keeps StateListener registrations in a LinkedHashSet. Listeners stay in the
 * order they were added, and a duplicate is stored only once.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class StateListeningFragment<S> extends androidx.fragment.app.l {

    public final LinkedHashSet<StateListener<S>> listeners = new LinkedHashSet<>();

    public StateListeningFragment() {
    }

    public boolean addListener(final StateListener<S> listener) {
        // Returns false when the listener is already registered.
        return this.listeners.add(listener);
    }
}
