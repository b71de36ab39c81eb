/*
 * Ties one listener to the connectivity registry for the application, adding it on start and
 * removing it on stop. The shared monitor stays registered only while the registry's listener set
 * is non-empty. Every change happens under the registry's lock, so concurrent starts and stops see
 * the listener set and the registration flag change together.
 */
package unnamed;

import android.content.Context;

public final class ConnectivityListenerRegistration implements NetworkMonitor {
    public final Context appContext;
    public final NetworkMonitor.Listener callback;

    public ConnectivityListenerRegistration(Context context, NetworkMonitor.Listener callback) {
        // The application context is kept instead of the passed one, so start and stop both look
        // up the registry with the same context.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
    }

    // Adds the listener and registers the shared receiver if it is not registered yet.
    @Override
    public final void onStart() {
        ConnectivityReceiverRegistry registry = ConnectivityReceiverRegistry.get(this.appContext);
        NetworkMonitor.Listener listener = this.callback;
        synchronized (registry) {
            registry.listeners.add(listener);
            if (!registry.isRegistered && !registry.listeners.isEmpty()) {
                // The flag takes the result of register(), so a failed register leaves it false
                // and the next start tries again.
                registry.isRegistered = registry.monitor.register();
            }
        }
    }

    // Removes the listener and unregisters the shared receiver once no listeners remain.
    @Override
    public final void onStop() {
        ConnectivityReceiverRegistry registry = ConnectivityReceiverRegistry.get(this.appContext);
        NetworkMonitor.Listener listener = this.callback;
        synchronized (registry) {
            registry.listeners.remove(listener);
            // Unregisters only when a register succeeded earlier, so stopping after a failed
            // register makes no unregister call.
            if (registry.isRegistered && registry.listeners.isEmpty()) {
                registry.monitor.unregister();
                registry.isRegistered = false;
            }
        }
    }

    /**
     * Nothing to release here, because detaching happens in onStop.
     */
    @Override
    public final void onDestroy() {}
}
