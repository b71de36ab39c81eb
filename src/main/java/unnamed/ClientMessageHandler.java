/*
 * Handles messages on the given looper for its ApiClient. Message 1 reconnects the client if it
 * needs it, message 2 reports a timeout, and any other id is only logged as a warning.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Handles reconnect and timeout messages for an ApiClient.
 */
public final class ClientMessageHandler extends LooperHandler {

	public final ApiClient client;

	public ClientMessageHandler(ApiClient client, Looper looper) {
		super(looper);
		this.client = client;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// The needsReconnect check and the reconnect both run while connectionLock is
				// held, and the finally block releases the lock even if either one throws.
				client.connectionLock.lock();
				try {
					if (client.needsReconnect()) {
						client.reconnect();
					}
				} finally {
					client.connectionLock.unlock();
				}
				return;

			case 2:
				ApiClient.onTimeout(client);
				return;

			default:
				Log.w("GoogleApiClientImpl", "Unknown message id: " + msg.what);
		}
	}
}
