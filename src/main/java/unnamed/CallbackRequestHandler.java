/*
 * Handles a request tied to one key in a client's feature map. The support and feature queries
 * look that key up. unregister removes the key's entry and then completes the shared result holder
 * with false, at most once.
 */
package unnamed;
import com.google.android.gms.common.Feature;

import android.os.RemoteException;

public final class CallbackRequestHandler extends BaseRequestHandler {
    /**
     * Every override below looks this key up in ClientState.features or removes it from that map.
     */
    public final Optional2.Absent key;

    public CallbackRequestHandler(Optional2.Absent absent, ResultHolder resultHolder) {
        super(resultHolder);
        this.key = absent;
    }

    @Override // unnamed.BaseRequestHandler
    public final void onStateChanged(PendingResultRegistry pendingResultRegistry, boolean z) {
    }

    @Override // unnamed.BaseRequestHandler
    public final boolean isSupported(ClientState clientState) {
        // The result is false only when nothing is registered under the key.
        if (((RegisteredFeature) clientState.features.get(this.key)) != null) {
            throw null;
        }
        return false;
    }

    @Override // unnamed.BaseRequestHandler
    public final Feature[] getRequiredFeatures(ClientState clientState) {
        if (((RegisteredFeature) clientState.features.get(this.key)) != null) {
            throw null;
        }
        return null;
    }

    @Override // unnamed.BaseRequestHandler
    public final void unregister(ClientState clientState) throws RemoteException {
        // The entry is removed before the result is set, so a later lookup by this handler finds
        // nothing.
        if (((RegisteredFeature) clientState.features.remove(this.key)) != null) {
            throw null;
        }
        ResultHolder resultHolder = this.holder;
        Boolean bool = Boolean.FALSE;
        ResultState resultState = resultHolder.state;
        // done and value are set together under the lock, so only the first unregister completes
        // the state; a second call returns here without dispatching again.
        synchronized (resultState.lock) {
            if (resultState.done) {
                return;
            }
            resultState.done = true;
            resultState.value = bool;
        }
        // Dispatch runs after the lock is released, and only on the call that set done.
        resultState.dispatcher.dispatch(resultState);
    }
}
