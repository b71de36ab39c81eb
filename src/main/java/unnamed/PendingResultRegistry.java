/*
 * Tracks pending results and task sources in weakly keyed synchronized maps, so entries drop out
 * once their keys are collected. finishAll fails them with the given status: every entry when
 * forceAll is set, otherwise only those whose Boolean value is true.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    public final Map pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map pendingCallbacks = Collections.synchronizedMap(new WeakHashMap());

    public final void finishAll(boolean forceAll, Status status) {
        HashMap forcePendingResults;
        HashMap forcePendingCallbacks;
        synchronized (pendingResults) {
            // Each map is copied under its own lock, so the completion loops run on a stable
            // snapshot without holding either lock.
            forcePendingResults = new HashMap(pendingResults);
        }
        synchronized (pendingCallbacks) {
            forcePendingCallbacks = new HashMap(pendingCallbacks);
        }
        for (Map.Entry entry : (Set<Map.Entry>) forcePendingResults.entrySet()) {
            if (forceAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).e(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) forcePendingCallbacks.entrySet()) {
            if (forceAll || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskSource) entry2.getKey()).setFailure(new StatusException2(status));
            }
        }
    }
}
