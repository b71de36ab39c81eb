/*
 * Provides a snapshot that owns no state of its own. It forwards its id, its invalid set, validity
 * checks, modification records and validation to a parent snapshot. When no parent was given, it
 * uses whatever snapshot SnapshotObservers.currentGlobalSnapshot holds at the time of each call.
 * The constructor merges the caller's observer with the parent's or the global one, and
 * getApplyObserver exposes the result. Adopting another snapshot and applying from one are both
 * rejected.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.StateObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChildSnapshot extends StateSnapshot {
    public final StateSnapshot parent;
    public final boolean preserveParent;
    public final Function1<Object, Unit> readObserver;
    public final boolean readOnly = false;

    public ChildSnapshot(StateSnapshot snapshot, Function1<Object, Unit> function1, boolean z) {
        // The id 0 and the empty invalid set passed up here are placeholders, because getId and
        // getInvalid are overridden to read from resolveParent().
        super(0, InvalidIdSet.EMPTY);
        Function1<Object, Unit> function12;
        this.parent = snapshot;
        this.preserveParent = z;
        // without a parent observer the global snapshot's observer is merged in
        if (snapshot == null || (function12 = snapshot.getApplyObserver()) == null) {
            function12 = SnapshotObservers.currentGlobalSnapshot.get().readObserver;
        }
        this.readObserver = SnapshotObservers.mergeObservers(function1, function12, false);
    }

    /**
     * Both adopt and applyFrom end by throwing. SnapshotErrors.unsupported() is called first, and
     * if it returns, throw null raises a NullPointerException.
     */
    @Override
    public final void adopt(StateSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void applyFrom(StateSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        SnapshotErrors.unsupported();
        throw null;
    }

    /**
     * Returns the merged observer built in the constructor, while getReadObserver returns null.
     */
    @Override
    public final Function1<Object, Unit> getApplyObserver() {
        return this.readObserver;
    }

    @Override
    public final int getId() {
        return resolveParent().getId();
    }

    @Override
    public final InvalidIdSet getInvalid() {
        return resolveParent().getInvalid();
    }

    @Override
    public final Function1<Object, Unit> getReadObserver() {
        return null;
    }

    @Override
    public final boolean isInvalid() {
        return resolveParent().isInvalid();
    }

    /**
     * When preserveParent is set and a parent exists, disposing this snapshot also disposes that
     * parent.
     */
    @Override
    public final void markDisposed() {
        this.disposed = true;
        if (this.preserveParent) {
            StateSnapshot snapshot = this.parent;
            if (snapshot != null) {
                snapshot.markDisposed();
            }
        }
    }

    @Override
    public final void recordModified(StateObject stateObject) {
        Intrinsics.checkNotNullParameter(stateObject, "state");
        resolveParent().recordModified(stateObject);
    }

    /**
     * The parent is resolved again on every call rather than cached, so with a null parent each
     * delegated call sees the global snapshot current at that moment.
     */
    public final StateSnapshot resolveParent() {
        StateSnapshot snapshot = this.parent;
        if (snapshot == null) {
            Object global = SnapshotObservers.currentGlobalSnapshot.get();
            Intrinsics.checkNotNullExpressionValue(global, "currentGlobalSnapshot.get()");
            snapshot = (StateSnapshot) global;
        }
        return snapshot;
    }

    @Override
    public final void validate() {
        resolveParent().validate();
    }

    /**
     * The caller's observer is merged with this snapshot's observer first. In the branch at the
     * next statement, the parent's nested snapshot is taken with no observer and then wrapped with
     * the merged one.
     */
    @Override
    public final StateSnapshot takeNestedSnapshot(Function1<Object, Unit> function1) {
        Function1<Object, Unit> merged = SnapshotObservers.mergeObservers(function1, this.readObserver, true);
        if (!this.readOnly) {
            return SnapshotObservers.wrapSnapshot(resolveParent().takeNestedSnapshot(null), merged, true);
        }
        return resolveParent().takeNestedSnapshot(merged);
    }
}
