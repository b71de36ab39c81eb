/*
 * A mutable int slot that treats Integer.MIN_VALUE as empty. resolve hands the slot itself to a
 * SlotResolver, which must not be null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class OptionalSlot {
    public int value;
    
    public OptionalSlot(int value) {
        this.value = value;
    }
    
    public final boolean hasValue() {
        return this.value != Integer.MIN_VALUE;
    }
    
    public final int resolve(SlotResolver slotResolver) {
        Intrinsics.checkNotNullParameter(slotResolver, "slots");
        return slotResolver.resolve(this);
    }
}
