/*
 * Connection state for a disconnected GoogleApiClientImpl. It rejects API calls with
 * IllegalStateException and ignores connection callbacks. startConnecting swaps the client's state
 * to a new ConnectingConnectionState. clearPending disconnects every per-API client and resets the
 * owner's required scopes to an empty set.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collection;
import java.util.Collections;

/**
 * Connection state used while the client is disconnected.
 */
public final class DisconnectedConnectionState implements ConnectionCallbacks {
    public final GoogleApiClientImpl client;

    public DisconnectedConnectionState(GoogleApiClientImpl googleApiClientImpl) {
        this.client = googleApiClientImpl;
    }

    @Override
    public final void startConnecting() {
        final GoogleApiClientImpl apiClientImpl = this.client;
        apiClientImpl.lock.lock();
        try {
            // The swap, the clearPending call on the new state and the signal all run while the
            // client's lock is held, so threads that take the same lock see the new state only
            // after it is set up.
            apiClientImpl.state = new ConnectingConnectionState(apiClientImpl, apiClientImpl.settings, apiClientImpl.apiRequirements, apiClientImpl.context, apiClientImpl.clientBuilder, apiClientImpl.lock, apiClientImpl.availability);
            apiClientImpl.state.clearPending();
            // Wakes every thread waiting on the client's condition; it runs before the unlock in
            // the finally block.
            apiClientImpl.condition.signalAll();
        } finally {
            apiClientImpl.lock.unlock();
        }
    }

    @Override
    public final void clearPending() {
        for (ServiceApi.Client apiClient : (Collection<ServiceApi.Client>) this.client.clients.values()) {
            apiClient.disconnect();
        }
        this.client.owner.requiredScopes = Collections.emptySet();
    }

    @Override
    public final boolean isConnected() {
        return true;
    }

    @Override
    public final com.google.android.gms.common.api.internal.a addApiCall(com.google.android.gms.common.api.internal.a aVar) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onApiResult(ConnectionOutcome result, ServiceApi api, boolean required) {
    }

}
