/*
 * Holds a handler map and a pending queue, both created empty.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class ObservableRegistry implements zy5, am4 {
    public final HashMap handlers = new HashMap();
    public ArrayDeque pendingQueue = new ArrayDeque();
}
