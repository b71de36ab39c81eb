/*
 * Result callback bound to a ServiceClient. A failed outcome goes first to the client's binding
 * reporter and then to its failure handler; the availability check reports SUCCESS and always
 * answers true.
 */
package unnamed;

public final class ChannelSubscriber extends PendingIntentResult {
    public final ServiceClient owner;

    @Override
    public final void onResult(ConnectionOutcome outcome) {
        this.owner.bindingReporter.report(outcome);
        this.owner.handleConnectionFailure(outcome);
    }

    public ChannelSubscriber(ServiceClient client, int i) {
        super(client, i, null);
        this.owner = client;
    }

    @Override
    public final boolean isAvailable() {
        this.owner.bindingReporter.report(ConnectionOutcome.SUCCESS);
        return true;
    }
}
