/*
 * Adapts an Android Handler to the messenger interface by wrapping each handler Message in a
 * pooled envelope. A caller gets an envelope from one of the obtain methods, which take it from
 * the pool and fill it. It then sends the envelope once through send or sendMessageAtFront, and
 * both return it to the pool. The pool is a single static list shared by every instance and
 * guarded by locking on the list itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class HandlerMessenger implements MessengerApi {

    /**
     * Holds one Message between obtaining and sending; after recycle the message is null, so the
     * envelope must be refilled before it is sent again.
     */
    public static final class PooledMessage implements MessengerApi.Envelope {
        public PooledMessage() {}

        public Message message;

        // Clears the wrapped message and hands this wrapper back to the shared pool (at most 50 are kept).
        public final void recycle() {
            message = null;
            synchronized (messagePool) {
                if (messagePool.size() < 50) {
                    messagePool.add(this);
                }
            }
        }

        @Override
        public final void send() {
            Message message = this.message;
            // Sending a recycled or never-filled envelope fails here with a NullPointerException
            // before anything is queued.
            Objects.requireNonNull(message);
            message.sendToTarget();
            // Once recycled, the caller must not touch this envelope again; another obtain may
            // already have handed it out.
            recycle();
        }
    }

    /**
     * Static, so every messenger draws from the same pool; each access is synchronized on this
     * list.
     */
    public static final ArrayList messagePool = new ArrayList(50);

    public final Handler handler;

    public HandlerMessenger(Handler h) {
        this.handler = h;
    }

    public static PooledMessage obtain() {
        synchronized (messagePool) {
            PooledMessage pooledMessage2;

            if (messagePool.isEmpty()) {
                pooledMessage2 = new PooledMessage();
            } else {
                // Takes from the end of the list so no elements shift; an empty pool falls back to
                // a new envelope.
                pooledMessage2 = (PooledMessage)messagePool.remove(messagePool.size() - 1);
            }
            return pooledMessage2;
        }
    }

    @Override
    public final Envelope obtainMessage(int i, int i2, int i3) {
        PooledMessage pooledMessage = obtain();
        pooledMessage.message = handler.obtainMessage(i, i2, i3);
        return pooledMessage;
    }

    @Override
    public final boolean sendMessageAtFront(Envelope eventEnvelope) {
        PooledMessage pooledMessage = (PooledMessage)eventEnvelope;
        Handler handler = this.handler;
        Message message = pooledMessage.message;
        Objects.requireNonNull(message);
        // The envelope is recycled whether or not the handler accepted the message.
        boolean success = handler.sendMessageAtFrontOfQueue(message);
        pooledMessage.recycle();
        return success;
    }

    @Override
    public final Envelope obtainEmptyMessage(int i) {
        PooledMessage pooledMessage = obtain();
        pooledMessage.message = handler.obtainMessage(i);
        return pooledMessage;
    }

    @Override
    public final Envelope obtainMessageWithObject(int i, Object obj) {
        PooledMessage pooledMessage = obtain();
        pooledMessage.message = handler.obtainMessage(i, obj);
        return pooledMessage;
    }

    @Override
    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    @Override
    public final boolean hasPendingMessages() {
        // Checks only for pending messages with code 0.
        return handler.hasMessages(0);
    }

    @Override
    public final void removeMessages() {
        // Removes only pending messages with code 2, the code that sendEmptyMessageAt schedules.
        handler.removeMessages(2);
    }

    @Override
    public final void clearCallbacks() {
        // A null token clears every pending callback and message on this handler, including ones
        // not sent through this class.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean sendEmptyMessageAt(long j) {
        // The time is measured on the uptime clock (SystemClock.uptimeMillis), not wall-clock
        // time.
        return handler.sendEmptyMessageAtTime(2, j);
    }

    @Override
    public final boolean sendEmptyMessage(int i) {
        return handler.sendEmptyMessage(i);
    }
}
