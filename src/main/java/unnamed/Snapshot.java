/*
 * Abstract snapshot holding an id, an ap5 value passed in as invalid, and an index taken from
 * SnapshotObservers' allocator under its lock. Subclasses supply the observers, nesting, apply and
 * validation. dispose and markDisposed give the index back, and makeCurrent and restore swap the
 * per-thread current snapshot. Companion.withSnapshot combines these: it runs a block inside a
 * temporary snapshot, then restores the previous one and disposes the temporary one.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class Snapshot {
    public static final Companion Companion = new Companion();
    public boolean disposed;
    public int id;
    public int index;
    public ap5 snapshot;

    public abstract void adopt(Snapshot snapshot);

    public abstract void applyFrom(Snapshot snapshot);

    public abstract Function1<Object, Unit> getApplyObserver();

    public abstract Function1<Object, Unit> getReadObserver();

    public abstract boolean isInvalid();

    public abstract void recordModified(vt5 stateObject);

    public abstract Snapshot takeNestedSnapshot(Function1<Object, Unit> readObserver);

    public abstract void validate();

    public Snapshot(int id, ap5 invalid) {
        this.snapshot = invalid;
        this.id = id;
        int pinned;
        // Id 0 skips allocation and sets index to -1, which releaseIndex treats as nothing to
        // release.
        if (id != 0) {
            ap5 current = getSnapshot();
            // lowest id still marked invalid, falling back to this snapshot's own id
            int lowest = id;
            int[] belowBound = current.r;
            if (belowBound != null) {
                // Example: with r null, q 128 and a lowestBitIndex of 5 for p, lowest becomes 133.
                // If p is 0 and o's index is 2, lowest becomes 128 + 64 + 2 = 194. If r is null
                // and p and o are both 0, the constructor's own id is kept.
                lowest = belowBound[0];
            } else {
                long lowerBits = current.p;
                if (lowerBits != 0L) {
                    lowest = current.q + BitUtils.lowestBitIndex(lowerBits);
                } else {
                    long upperBits = current.o;
                    if (upperBits != 0L) {
                        lowest = current.q + 64 + BitUtils.lowestBitIndex(upperBits);
                    }
                }
            }
            synchronized (SnapshotObservers.lock) {
                pinned = SnapshotObservers.idAllocator.allocate(lowest);
            }
        } else {
            pinned = -1;
        }
        this.index = pinned;
    }

    /**
     * Under one lock, the global set is replaced by globalSnapshot.set(getId()) and the index is
     * freed.
     */
    public final void dispose() {
        synchronized (SnapshotObservers.lock) {
            clearSnapshot();
            release();
        }
    }

    public void release() {
        releaseIndex();
    }

    public void clearSnapshot() {
        SnapshotObservers.globalSnapshot = SnapshotObservers.globalSnapshot.set(getId());
    }

    /**
     * Unlike dispose, this leaves the global set alone; it only sets the flag and frees the index.
     */
    public void markDisposed() {
        this.disposed = true;
        synchronized (SnapshotObservers.lock) {
            releaseIndex();
        }
    }

    public final Snapshot makeCurrent() {
        yp5 threadLocal = SnapshotObservers.threadSnapshot;
        Snapshot snapshot = (Snapshot) threadLocal.e();
        threadLocal.f(this);
        return snapshot;
    }

    public final void releaseIndex() {
        int i = this.index;
        // Resetting to -1 after release makes a second call do nothing, so both dispose and
        // markDisposed may run.
        if (i >= 0) {
            SnapshotObservers.releaseId(i);
            this.index = -1;
        }
    }

    public final void restore(Snapshot snapshot) {
        SnapshotObservers.threadSnapshot.f(snapshot);
    }

    public int getId() {
        return this.id;
    }

    public void setId(int i) {
        this.id = i;
    }

    public ap5 getSnapshot() {
        return this.snapshot;
    }

    public void setSnapshot(ap5 snapshotIdSet) {
        Intrinsics.checkNotNullParameter(snapshotIdSet, "<set-?>");
        this.snapshot = snapshotIdSet;
    }

    public static final class Companion {
        public final Object withSnapshot(Function1 readObserver, Function0 block) {
            Intrinsics.checkNotNullParameter(block, "block");
            // Without a read observer, the block runs directly and no snapshot is created.
            if (readObserver == null) {
                return block.invoke();
            }
            Snapshot current = (Snapshot) SnapshotObservers.threadSnapshot.e();
            Snapshot snapshot;
            // A current snapshot that is not writable gets a nested child carrying the observer.
            // Otherwise a new ObservingSnapshot is built over the current WritableSnapshot, or
            // over none when the thread has no current snapshot.
            if (current != null && !(current instanceof WritableSnapshot)) {
                if (readObserver == null) {
                    return block.invoke();
                }
                snapshot = current.takeNestedSnapshot(readObserver);
            } else {
                snapshot = new ObservingSnapshot(current instanceof WritableSnapshot ? (WritableSnapshot) current : null, readObserver, null, true, false);
            }
            Object result;
            try {
                Snapshot previous = snapshot.makeCurrent();
                try {
                    result = block.invoke();
                } finally {
                    // Nested finally blocks first restore the previous thread snapshot and then
                    // dispose the temporary one, even when block throws.
                    snapshot.restore(previous);
                }
            } finally {
                snapshot.markDisposed();
            }
            return result;
        }
    }
}
