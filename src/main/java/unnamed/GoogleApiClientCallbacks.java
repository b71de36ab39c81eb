/*
 * A connection state in which requests run straight on the API clients of the owner.
 * executeRequest registers each request with the client's result tracker and then looks up the
 * client for the request's key. It sets a failed result with status 17 only when that client is
 * disconnected and the owner has a failure recorded for the key; otherwise it runs the request. A
 * DeadObjectException posts a PreferenceTask to the owner, and the request is returned in every
 * case. connectIfNeeded and onConnectionSuspended both disconnect the owner with a null result;
 * the other callbacks do nothing.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.util.Objects;

/**
 * Connection state that runs requests directly on the requested API clients.
 */
public final class GoogleApiClientCallbacks implements ClientConnectionState {

    /** The state holder this state belongs to. */
    public final ApiClientStateHolder owner;

    public GoogleApiClientCallbacks(ApiClientStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean connectIfNeeded() {
        // Throws if the owner has no client, before anything is disconnected.
        Objects.requireNonNull(owner.client);
        owner.disconnectWithResult(null);
        return true;
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome result, ApiDescriptor api, boolean isOptional)
    {
        // NOOP
    }

    @Override
    public final BaseImplementation.ApiMethodImpl executeRequest(BaseImplementation.ApiMethodImpl request) {
        try {
            PendingResultTracker tracker = owner.client.resultTracker;
            // The request is tracked before it runs, so it stays registered even when running it
            // fails.
            tracker.registeredResults.add(request);
            request.setTrackerCallbacks(tracker.callbacks);
            ManagedApiClient client = owner.client;
            ApiDescriptor.ClientKey clientKey = request.clientKey;
            ApiDescriptor.Client clientObj = (ApiDescriptor.Client) client.clients.get(clientKey);
            // A key with no entry in the clients map fails with this message, and the catch below
            // does not handle that failure.
            Intrinsics.checkNotNull(clientObj, "Appropriate Api was not requested.");
            // Both conditions are needed: a disconnected client with no recorded failure still
            // runs the request.
            if (!clientObj.isConnected() && owner.failedResults.containsKey(request.clientKey)) {
                request.setFailedResult(new Status(17, (String)null));
            } else {
                request.run(clientObj);
            }
        } catch (DeadObjectException e) {
            // The request stays registered with the tracker and is still returned.
            owner.postTask(new PreferenceTask(this, this));
        }
        return request;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {

    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // The owner is disconnected before the listener hears of the suspension, and the cause is
        // passed along with false.
        owner.disconnectWithResult(null);
        owner.connectionListener.onConnectionSuspended(cause, false);
    }

    @Override
    public final void onConnectionFlushed() {
        // NOOP
    }

    @Override
    public final void onConnecting() {
    }

}
