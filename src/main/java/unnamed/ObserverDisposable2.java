/*
 * A handle for one registered apply observer. dispose removes that observer from
 * SnapshotObservers.applyObservers while holding SnapshotObservers.lock, so the removal is
 * serialized with other code that holds the same lock.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Set;

public final class ObserverDisposable2 implements Disposable {
    public final Function2<Set<? extends Object>, Snapshot, Unit> observer;

    public ObserverDisposable2(Function2<? super Set<? extends Object>, ? super Snapshot, Unit> observer) {
        this.observer = (Function2<Set<? extends Object>, Snapshot, Unit>) (Function2) observer;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        Function2 observer = this.observer;
        synchronized (SnapshotObservers.lock) {
            SnapshotObservers.applyObservers.remove(observer);
        }
    }
}
