/*
 * Disposing removes the stored observer from its owner's observers; the owner must be a
 * DefaultSuspendAction, or the cast throws ClassCastException.
 */
package unnamed;

public final class ObserverDisposable implements Disposable {
    public final SuspendAction owner;
    public final DefaultParentHolder observer;

    public ObserverDisposable(SuspendAction suspendAction, DefaultParentHolder observer) {
        this.owner = suspendAction;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        ((DefaultSuspendAction) this.owner).observers.remove(this.observer);
    }
}
