/*
 * Records on a ConferenceImpl that its session is active and, when its media channel is also open,
 * publishes connected as true.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ReadyCallbackListener implements PeerConnectionManager.ConnectionListener {
    public final ConferenceImpl owner;

    public ReadyCallbackListener(ConferenceImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onReady() {
        ConferenceImpl conference = this.owner;
        Intrinsics.checkNotNullParameter(conference, "this$0");
        conference.sessionActive = true;
        if (conference.mediaChannelOpened) {
            conference.connectedState.setValue(Boolean.TRUE);
        }
    }
}
