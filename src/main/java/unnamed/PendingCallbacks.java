/*
 * Holds shared state for waiting coroutines: an enabled flag, a lock object and two lists of Unit
 * continuations. It starts enabled with both lists empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PendingCallbacks {
    public boolean enabled = true;
    public final Object lock = new Object();
    public List<Continuation<Unit>> pendingCallbacks = new ArrayList();
    public List<Continuation<Unit>> pendingWaiters = new ArrayList();

    public PendingCallbacks() {
    }
}
