/*
 * Connection task that, when executed, delivers a null result to the owner of its client callbacks
 * and then dispatches event 1 with false through that owner's event manager.
 */
package unnamed;

public final class PreferenceTask extends ConnectionTask {
    public final GoogleApiClientCallbacks clientCallbacks;

    public PreferenceTask(GoogleApiClientCallbacks googleApiClientCallbacks, ConnectionCallbacks connectionCallbacks) {
        super(connectionCallbacks);
        this.clientCallbacks = googleApiClientCallbacks;
    }

    @Override
    public final void execute() {
        GoogleApiClientCallbacks googleApiClientCallbacks = this.clientCallbacks;
        googleApiClientCallbacks.owner.deliverResult(null);
        googleApiClientCallbacks.owner.eventManager.dispatch(1, false);
    }
}
