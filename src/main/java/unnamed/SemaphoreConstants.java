/*
 * Holds the markers and sizes used by a semaphore. Four distinct Symbol objects mark slot states,
 * and two int values are read once, when the class loads, through ListFactory.readIntProperty
 * under kotlinx.coroutines.semaphore property names.
 */
package unnamed;
import kotlinx.coroutines.internal.Symbol;

public final class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES;
    public static final Symbol PERMIT;
    public static final Symbol TAKEN;
    public static final Symbol BROKEN;
    public static final Symbol CANCELLED;
    public static final int SEGMENT_SIZE;

    static {
        MAX_SPIN_CYCLES = ListFactory.readIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
        // Symbols are compared by identity, so each marker is a separate object whatever its name.
        PERMIT = new Symbol("PERMIT");
        TAKEN = new Symbol("TAKEN");
        BROKEN = new Symbol("BROKEN");
        CANCELLED = new Symbol("CANCELLED");
        SEGMENT_SIZE = ListFactory.readIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    }
}
