/*
 * Recycles resources either at once on the caller's thread or by posting them to the main looper,
 * where the handler callback recycles them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper(), new HandlerCallback());
    /**
     * True only while dispatch is recycling inline. Because the method's lock is reentrant, a
     * recycle that calls dispatch again on the same thread sees this flag and posts instead of
     * recursing.
     */
    public boolean sending;

    public static final class HandlerCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            // Only message code 1 is handled; returning false for any other code lets the Handler
            // process it itself.
            if (message.what != 1) {
                return false;
            }
            ((Resource) message.obj).recycle();
            return true;
        }
    }

    // Recycles directly unless already recycling or forced onto the main-thread queue.
    public final synchronized void dispatch(Resource<?> resource, boolean forcePost) {
        if (!this.sending && !forcePost) {
            this.sending = true;
            resource.recycle();
            this.sending = false;
        } else {
            this.handler.obtainMessage(1, resource).sendToTarget();
        }
    }
}
