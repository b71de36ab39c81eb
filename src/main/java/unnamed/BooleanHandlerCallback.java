/*
 * Forwards each state change to the host's handler as message 1 carrying the boxed boolean, so it
 * is handled later on that handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class BooleanHandlerCallback implements Notifier.Listener {
    public final HandlerHost host;

    @Override
    public final void onStateChanged(boolean state) {
        Handler handler = this.host.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(state)));
    }

    public BooleanHandlerCallback(HandlerHost handler) {
        this.host = handler;
    }
}
