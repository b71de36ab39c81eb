/*
 * Service connection that, on bind, stores a service interface on the client under the client's
 * lock, then posts message 7 with the connection id to the client's handler. On disconnect it
 * clears that service under the same lock and posts message 6. A null binder goes to the client's
 * null-binder handling, and nothing is stored or posted.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class BrokerServiceConnection implements ServiceConnection {
    public final GmsClient client;
    public final int connectionId;

    public BrokerServiceConnection(GmsClient client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        IMediaCallback mediaCallback;
        if (binder == null) {
            GmsClient.handleNullBinder(this.client);
            return;
        }
        synchronized (this.client.lock) {
            GmsClient lmsClient = this.client;
            // The local interface is used directly only when it has the expected callback type; in
            // every other case, including a remote binder, the raw binder is wrapped in a proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMediaCallback)) {
                mediaCallback = new BinderProxy(binder);
            } else {
                mediaCallback = (IMediaCallback) queryLocalInterface;
            }
            lmsClient.service = mediaCallback;
        }
        GmsClient gmsClient2 = this.client;
        int i = this.connectionId;
        Handler handler = gmsClient2.handler;
        handler.sendMessage(handler.obtainMessage(7, i, -1, new ChannelSubscriber(gmsClient2, 0)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        GmsClient gmsClient;
        synchronized (this.client.lock) {
            gmsClient = this.client;
            gmsClient.service = null;
        }
        Handler handler = gmsClient.handler;
        handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
    }
}
