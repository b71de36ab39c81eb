/*
 * Base for data sources that report transfer events to registered listeners, tagging each event
 * with whether the source is a network source. Subclasses drive the events in order.
 * transferInitializing stores the DataSpec, transferStarted and bytesTransferred report progress,
 * and transferEnded reports completion and clears the stored spec.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractTransferSource implements DataSource3 {
    /**
     * Set by transferInitializing and cleared by transferEnded. bytesTransferred and transferEnded
     * pass it on as it is, so they report null if no transferInitializing call came before them.
     */
    public DataSpec dataSpec;

    public final boolean isNetwork;
    /**
     * Kept equal to listeners.size(). Each event loop visits the first listenerCount entries.
     */
    public int listenerCount;
    public final ArrayList<TransitionListener2> listeners;
    public AbstractTransferSource(boolean isNetworkArg) {
        this.isNetwork = isNetworkArg;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addTransferListener(TransitionListener2 listener) {
        Objects.requireNonNull(listener);
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            this.listenerCount++;
        }
    }

    public final void bytesTransferred(int bytesTransferred) {
        DataSpec dataSpec = this.dataSpec;
        int value = ObjectsUtil.SDK_INT;
        for (int index = 0; index < this.listenerCount; index++) {
            this.listeners.get(index).onBytesTransferred(dataSpec, this.isNetwork, bytesTransferred);
        }
    }

    public final void transferEnded() {
        DataSpec dataSpec = this.dataSpec;
        int value = ObjectsUtil.SDK_INT;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onTransferEnd(dataSpec, this.isNetwork);
        }
        this.dataSpec = null;
    }

    public final void transferStarted(DataSpec spec) {
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onTransferStart();
        }
    }

    public final void transferInitializing(DataSpec dataSpecArg) {
        this.dataSpec = dataSpecArg;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onTransferInitializing(dataSpecArg, this.isNetwork);
        }
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }
}
