/*
 * Single slot that is either free (null state) or taken (marked with MutableFlowFactory.NONE).
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SlotAllocator extends SlotBase {
    /**
     * The updater finds the field by the name "_state", so renaming that field makes class
     * initialisation fail.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SlotAllocator.class, Object.class, "_state");
    public volatile Object _state = null;

    @Override
    public final boolean tryAllocate(Object obj) {
        // A taken slot refuses the allocation and keeps its state as it is.
        if (_state != null) {
            return false;
        }
        _state = MutableFlowFactory.NONE;
        return true;
    }

    @Override
    public final Continuation[] release(Object obj) {
        // Frees the slot; an empty array is returned because a slot has no continuations waiting
        // to be resumed.
        _state = null;
        return EmptyArrayHolder.EMPTY_ARRAY;
    }
}
