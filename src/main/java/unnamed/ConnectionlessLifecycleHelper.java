/*
 * Lifecycle helper that links a host to an ApiManager. It registers itself with the host under a
 * fixed key, registers with the manager on start or resume only while pendingCallbacks holds
 * entries, detaches from the manager on pause, and forwards destruction and connection failures to
 * the manager.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;

public final class ConnectionlessLifecycleHelper extends LifecycleHelperBase {
    public final CompactSet pendingCallbacks;
    public final ApiManager manager;

    public ConnectionlessLifecycleHelper(LifecycleFragmentHost host, ApiManager apiManager) {
        super(host);
        ApiAvailability availability = ApiAvailability.INSTANCE;
        this.pendingCallbacks = new CompactSet<>(0);
        this.manager = apiManager;
        host.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public final void onStart() {
        if (this.pendingCallbacks.isEmpty()) {
            return;
        }
        // Registration is skipped while there is nothing pending, so an idle helper does not
        // become the manager's active helper.
        this.manager.registerHelper(this);
    }

    @Override
    public final void onResume() {
        this.started = true;
        if (this.pendingCallbacks.isEmpty()) {
            return;
        }
        this.manager.registerHelper(this);
    }

    @Override
    public final void onPause() {
        this.started = false;
        ApiManager apiManager = this.manager;
        Objects.requireNonNull(apiManager);
        // Under the manager's shared lock, this helper clears the manager's helper and pending
        // keys only if it is still the current one, so a newer helper is left in place.
        synchronized (ApiManager.LOCK) {
            if (apiManager.lifecycleHelper == this) {
                apiManager.lifecycleHelper = null;
                apiManager.pendingApiKeys.clear();
            }
        }
    }

    @Override
    public final void onDestroyed() {
        Handler handler = this.manager.handler;
        // Posts message code 3 to the manager's handler, so the work runs on that handler's thread
        // instead of in this callback.
        handler.sendMessage(handler.obtainMessage(3));
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome outcome, int i) {
        this.manager.reportFailure(outcome, i);
    }
}
