/*
 * Holds a mutable long timestamp that starts at IntOffset.Zero and a list of items that starts
 * empty.
 */
package unnamed;

import java.util.ArrayList;

public final class Accumulator {
    public long lastTimestamp;
    public final ArrayList items;

    public Accumulator() {
        IntOffset.Companion companion = IntOffset.Companion;
        lastTimestamp = IntOffset.Zero;
        this.items = new ArrayList<>();
    }
}
