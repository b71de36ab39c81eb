/*
 * Disposable that, when the state holds a value, wraps it in a DelegatingHandle, passes it to the
 * listener if there is one, then clears the state to null. A later dispose finds null and does
 * nothing.
 */
package unnamed;

public final class StateDisposable implements Disposable {
    public final MutableState2 state;
    public final EventHandler listener;

    @Override
    public final void dispose() {
        NoOpImpl value = (NoOpImpl) this.state.getValue();
        if (value != null) {
            DelegatingHandle handle = new DelegatingHandle(value);
            EventHandler listener = this.listener;
            if (listener != null) {
                listener.accepts(handle);
            }
            this.state.setValue(null);
        }
    }

    public StateDisposable(MutableState2 state, EventHandler endpoint) {
        this.state = state;
        this.listener = endpoint;
    }
}
