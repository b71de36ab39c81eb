/*
 * When its task completes, this listener removes its callback from the owner's pending list,
 * whatever the task's outcome.
 */
package unnamed;

public final class ObserverUnregistration implements CompleteListener {
    public final PendingResultRegistry owner;

    public final PendingCallback listener;

    public ObserverUnregistration(PendingResultRegistry owner, PendingCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onEvent(ResultTask it) {
        this.owner.pendingCallbacks.remove(this.listener);
    }
}
