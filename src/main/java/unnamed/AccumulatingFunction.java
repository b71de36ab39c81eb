/*
 * Wraps a function that turns a SnapshotState into a Snapshot. Each call runs that function, then
 * adds the returned snapshot's id to SnapshotObservers.current while holding
 * SnapshotObservers.lock, and finally returns the snapshot unchanged.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccumulatingFunction extends Lambda implements Function1<SnapshotState, Snapshot> {
    public final Function1<SnapshotState, Snapshot> block;

    public AccumulatingFunction(Function1<? super SnapshotState, Snapshot> block) {
        super(1);
        this.block = (Function1<SnapshotState, Snapshot>) block;
    }

    @Override
    public final Snapshot invoke(SnapshotState snapshotState) {
        Intrinsics.checkNotNullParameter(snapshotState, "invalid");
        Snapshot snapshot = this.block.invoke(snapshotState);
        Object obj = SnapshotObservers.lock;
        // The lock makes the read of current, the add, and the write back one step, so two threads
        // cannot each add to the same old value and lose one of the ids.
        synchronized (obj) {
            SnapshotObservers.current = SnapshotObservers.current.add(snapshot.getId());
        }
        return snapshot;
    }
}
