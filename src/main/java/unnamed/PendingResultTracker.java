/*
 * Tracks BasePendingResult objects in a set. cancelAll works through a snapshot of them, under
 * each result's own lock, and then removes those whose k flag is set.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultTracker {
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost");
    /**
     * Weak keys let results that are no longer referenced elsewhere leave the set, and the
     * synchronized wrapper guards adds and removes from several threads.
     */
    public final Set registeredResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
    public final ClientCallbackHandler callbacks = new ClientCallbackHandler(this);

    public final void cancelAll() {
        // Copying to an array lets entries be removed inside the loop without disturbing the
        // iteration.
        BasePendingResult[] basePendingResultArr = (BasePendingResult[]) this.registeredResults.toArray(new BasePendingResult[0]);
        for (BasePendingResult basePendingResult : basePendingResultArr) {
            basePendingResult.l(null);
            boolean k;
            synchronized (basePendingResult.a) {
                if (basePendingResult.c.get() == null || !basePendingResult.m) {
                    basePendingResult.c();
                }
                synchronized (basePendingResult.a) {
                    k = basePendingResult.k;
                }
            }
            if (k) {
                this.registeredResults.remove(basePendingResult);
            }
        }
    }
}
