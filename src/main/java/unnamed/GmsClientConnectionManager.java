/*
 * Binds ServiceConnections for many callers while sharing one ServiceConnectionRecord per
 * ConnectionConfig. bind looks up or creates the record while holding the connectionStatus map's
 * lock, registers the caller's connection, and then either delivers an existing connection at once
 * or starts a connect. A ConnectionHandler on the given looper gets a callback bound to this
 * manager, and bind drops that handler's queued what-0 message for a config when the config is
 * bound again. Every manager uses one process-wide ServiceConnectionTracker.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class GmsClientConnectionManager extends GmsClientSupervisor {
    /**
     * Maps each ConnectionConfig to its record; bind reads and writes it only while synchronized
     * on this map.
     */
    public final HashMap connectionStatus = new HashMap<>();
    public final Context applicationContext;
    public volatile ConnectionHandler handler;
    public final ServiceConnectionTracker connectionTracker;
    public final long shortTimeoutMillis;
    public final long longTimeoutMillis;

    public GmsClientConnectionManager(Context context, Looper looper) {
        ConnectionHandlerCallback callback = new ConnectionHandlerCallback(this);
        // Keeps the application context rather than the context passed in, so a shorter-lived
        // context is not held.
        this.applicationContext = context.getApplicationContext();
        this.handler = new ConnectionHandler(looper, callback);
        // lazily create the shared tracker with double-checked locking
        if (ServiceConnectionTracker.instance == null) {
            synchronized (ServiceConnectionTracker.lock) {
                if (ServiceConnectionTracker.instance == null) {
                    ServiceConnectionTracker.instance = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker tracker = ServiceConnectionTracker.instance;
        Preconditions.checkNotNull(tracker);
        this.connectionTracker = tracker;
        this.shortTimeoutMillis = 5000L;
        this.longTimeoutMillis = 300000L;
    }

    @Override
    public final boolean bind(ConnectionConfig config, ServiceConnection serviceConnection, String callerTag, Executor executor) {
        boolean bound;
        synchronized (this.connectionStatus) {
            ServiceConnectionRecord record = (ServiceConnectionRecord) this.connectionStatus.get(config);
            if (record == null) {
                record = new ServiceConnectionRecord(this, config);
                record.connections.put(serviceConnection, serviceConnection);
                record.connect(callerTag, executor);
                this.connectionStatus.put(config, record);
            } else {
                // An existing record is being reused, so any queued message 0 for this config is
                // removed first.
                this.handler.removeMessages(0, config);
                if (record.connections.containsKey(serviceConnection)) {
                    // Binding the same ServiceConnection twice to one config is rejected.
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + config.toString());
                }
                record.connections.put(serviceConnection, serviceConnection);
                int state = record.state;
                // In state 1 the new connection gets onServiceConnected at once with the record's
                // stored component name and binder. In state 2 the record starts a new connect. In
                // any other state the connection is only added and waits on the record.
                if (state == 1) {
                    serviceConnection.onServiceConnected(record.componentName, record.binder);
                } else if (state == 2) {
                    record.connect(callerTag, executor);
                }
            }
            // The result is the record's bound flag after these steps, read while the lock is
            // still held.
            bound = record.bound;
        }
        return bound;
    }
}
