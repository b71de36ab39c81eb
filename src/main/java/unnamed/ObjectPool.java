package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * A growable pool of reusable slots; size, slots and nextIndex change only under the pool's lock.
 */
public abstract class ObjectPool<S extends PoolSlot<?>> {
    public int size; // number of allocated objects
    public S[] slots; // the number of slots is always >= size
    public int nextIndex; // next free slot index for the allocation
    public CountValueHolder sizeTracker;

    public abstract S createItem();
    public abstract PoolSlot[] createSlotArray();

    public final S acquire() {
        CountValueHolder tracker;
        S slot;
        synchronized (this) {
            S[] slots = this.slots;
            if (slots == null) {
                slots = (S[]) createSlotArray();
                this.slots = slots;
            } else if (size >= slots.length) {
                // grow slots (copy elements to the new bigger array)
                Object[] copyOf = Arrays.copyOf(slots, slots.length * 2);
                Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
                this.slots = (S[]) (PoolSlot[]) copyOf;
                slots = (S[]) (PoolSlot[]) copyOf;
            }
            // Searches from nextIndex and wraps to 0, so slots are reused round-robin.
            int index = nextIndex;
            while (true) {
                S s = slots[index];
                if (s == null) {
                    // The slot object has not been created yet
                    s = createItem();
                    slots[index] = s;
                }
                index++;
                if (index >= slots.length) {
                    index = 0;
                }
                if (s.allocate(this)) {
                    // Found a free slot
                    nextIndex = index; // start from the next one on the next invocation
                    size++;
                    tracker = sizeTracker;
                    slot = s;
                    break;
                }
            }
        }
        // The tracker is updated outside the lock, so its count may briefly lag size.
        if (tracker != null) {
            tracker.increment(1); // increment the number
        }
        return slot;
    }

    public final ValueHolder2<Integer> getSizeFlow() {
        CountValueHolder tracker;
        synchronized (this) {
            tracker = sizeTracker;
            // Created lazily, starting from the current size.
            if (tracker == null) {
                tracker = new CountValueHolder(size);
                sizeTracker = tracker;
            }
        }
        return tracker;
    }

    public final void release(S s) {
        CountValueHolder tracker;
        Continuation[] resumes;
        synchronized (this) {
            size--;
            tracker = sizeTracker;
            if (size == 0) nextIndex = 0; // reset next index if pool becomes empty
            resumes = s.free(this); // continuations to resume after freeing the slot
        }
        // Continuations are resumed outside the lock so resumed code can call back into the pool.
        for (Continuation cont : resumes) {
            if (cont != null) {
                cont.resumeWith(Unit.INSTANCE);
            }
        }
        if (tracker != null) {
            tracker.increment(-1); // decrement the number
        }
    }
}
