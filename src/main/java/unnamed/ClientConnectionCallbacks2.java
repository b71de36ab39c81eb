/*
 * Bridges a GoogleApiClient connection event to ClientConnector: when the client connects, the
 * client stored in the shared AtomicReference is handed to handleConnected together with the
 * callback.
 */
package unnamed;
import com.google.android.gms.common.api.GoogleApiClient;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ClientConnectionCallbacks2 implements GoogleApiClient.ConnectionCallbacks {
    public final ClientCallback callback;
    public final AtomicReference clientRef;
    public final ClientConnector connector;

    public ClientConnectionCallbacks2(ClientConnector clientConnector, AtomicReference atomicReference, ClientCallback clientCallback) {
        this.connector = clientConnector;
        this.clientRef = atomicReference;
        this.callback = clientCallback;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ClientConnector clientConnector = this.connector;
        // The reference must already hold the client when onConnected runs; an empty reference
        // throws with "null reference".
        GoogleApiClient googleApiClient = (GoogleApiClient) this.clientRef.get();
        Objects.requireNonNull(googleApiClient, "null reference");
        clientConnector.handleConnected(googleApiClient, this.callback, true);
    }

    /**
     * Suspension is ignored; nothing is reported to the callback.
     */
    @Override
    public final void onConnectionSuspended(int i) {
    }
}
