/*
 * Holds one of two kinds of state, chosen by kind. Any kind other than 1 tracks requests in a weak
 * set of all requests plus a set of requests to start later: remove2 drops and clears a request,
 * clearRequests clears and restarts unfinished requests or queues them while paused, and
 * restartRequests unpauses and begins every request that is neither complete nor running. Kind 1
 * uses requests as a lock and pendingRequests as a queue of TaskListener. addPending appends to
 * the queue, and runPending drains it into onFailure, with isPaused marking a drain in progress.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

public final class yy4 {
    public boolean isPaused;
    public AbstractCollection pendingRequests;
    public final int kind;
    public final Object requests;

    public yy4(int kind) {
        this.kind = kind;
        if (kind != 1) {
            // Weak keys let a request that nothing else holds drop out of the set. Pending
            // requests are held strongly in the HashSet.
            this.requests = Collections.newSetFromMap(new WeakHashMap());
            this.pendingRequests = new HashSet();
        } else {
            this.requests = new Object();
        }
    }

    public final boolean remove2(TrackedRequest request) {
        // A null request counts as removed.
        if (request == null) {
            return true;
        }

        boolean z = false;
        boolean remove = ((Set) this.requests).remove(request);
        // Both removes always run, so a request held in both sets leaves both. It is cleared once
        // if either set held it.
        if (((Set) this.pendingRequests).remove(request) || remove) {
            z = true;
        }
        if (z) {
            request.clear();
        }
        return z;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return super.toString() + "{numRequests=" + ((Set) this.requests).size() + ", isPaused=" + this.isPaused + "}";
            default:
                return super.toString();
        }

    }

    public final void clearRequests() {
        // Loops over a snapshot, so changes to the set while requests clear or begin do not
        // disturb the loop.
        for (TrackedRequest request : (ArrayList<TrackedRequest>) SnapshotUtils.getSnapshot((Set) this.requests)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!this.isPaused) {
                    request.begin();
                } else {
                    ((Set) this.pendingRequests).add(request);
                }
            }
        }
    }

    public final void restartRequests() {
        this.isPaused = false;
        for (TrackedRequest request : (ArrayList<TrackedRequest>) SnapshotUtils.getSnapshot((Set) this.requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        ((Set) this.pendingRequests).clear();
    }

    public final void addPending(TaskListener taskListener) {
        synchronized (this.requests) {
            if (this.pendingRequests == null) {
                this.pendingRequests = new ArrayDeque();
            }
            ((Queue) this.pendingRequests).add(taskListener);
        }
    }

    public final void runPending(CompletedTask task) {
        synchronized (this.requests) {
            AbstractCollection abstractCollection = this.pendingRequests;
            // Returns at once if nothing was ever queued or another call is already draining.
            if (abstractCollection == null || this.isPaused) {
                return;
            }
            this.isPaused = true;
        }
        // Each poll is under the lock, but onFailure runs outside it. Listeners that addPending
        // adds meanwhile are drained in this same loop.
        while (true) {
            TaskListener taskListener;
            synchronized (this.requests) {
                Queue queue = (Queue) this.pendingRequests;
                taskListener = (TaskListener) queue.poll();
                if (taskListener == null) {
                    // The flag is cleared in the same locked step as the empty poll, so an item
                    // added afterwards waits for the next runPending.
                    this.isPaused = false;
                    return;
                }
            }
            taskListener.onFailure(task);
        }
    }
}
