/*
 * Contract for a component that reports bitrate samples to listeners and exposes the current
 * bitrate, a transition listener and release. Each listener is registered together with a Handler,
 * and the nested registry keeps these pairs in a copy-on-write list.
 */
package unnamed;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface BitrateMonitor {

    public interface Listener {

        final class ListenerRegistry {
            public final CopyOnWriteArrayList<ListenerHolder> holders = new CopyOnWriteArrayList<>();

            /**
             * Matches holders by listener identity and removes every match, setting its released
             * flag first; the copy-on-write iterator walks a snapshot, so removing inside the loop
             * raises no ConcurrentModificationException.
             */
            public final void remove(Listener listener) {
                Iterator<ListenerHolder> it = this.holders.iterator();
                while (it.hasNext()) {
                    ListenerHolder next = it.next();
                    if (next.listener == listener) {
                        next.released = true;
                        this.holders.remove(next);
                    }
                }
            }

            public static final class ListenerHolder {
                public final Handler handler;
                public final Listener listener;
                public boolean released;

                public ListenerHolder(Handler handler2, Listener listener2) {
                    this.handler = handler2;
                    this.listener = listener2;
                }
            }
        }

        void onBitrateSample(int i, long j, long j2);
    }

    void addListener(Handler handler, Listener listener);

    TransitionListener2 getTransitionListener();

    void removeListener(Listener listener);

    long getBitrate();

    void release();
}
