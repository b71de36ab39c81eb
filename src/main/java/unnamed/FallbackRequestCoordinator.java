/*
 * Runs a primary request and, only after it fails, a fallback request, and reports the pair to an
 * optional parent coordinator as one request. The children report back through add on success and
 * removeItem on failure; a primary failure starts the secondary. contains, offer and remove first
 * ask the parent about this coordinator, then allow the primary, or the secondary once the primary
 * has failed. firstRequest and secondRequest must be assigned before begin, clear or isEmpty,
 * which call them directly.
 */
package unnamed;

public final class FallbackRequestCoordinator implements ItemQueue, Request {
    // Request states
    private static final int RUNNING = 1;
    private static final int PAUSED = 2;
    private static final int CLEARED = 3;
    private static final int COMPLETE = 4;
    private static final int FAILED = 5;

    /**
     * Supplied by the caller. Every status read or write below synchronizes on it, except
     * isEquivalentTo.
     */
    public final Object lock;

    public final ItemQueue parentCoordinator;

    public volatile Request firstRequest;
    public volatile Request secondRequest;

    /**
     * Both start CLEARED, so isCleared reports true until begin runs.
     */
    public int firstStatus = CLEARED;
    public int secondStatus = CLEARED;

    public FallbackRequestCoordinator(Object lock, ItemQueue parentCoordinator) {
        this.lock = lock;
        this.parentCoordinator = parentCoordinator;
    }

    @Override
    public final void begin() {
        synchronized (lock) {
            // Only the primary is started; the secondary waits for removeItem. Calling begin again
            // while the primary runs does nothing.
            if (firstStatus != RUNNING) {
                firstStatus = RUNNING;
                firstRequest.begin();
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            // The primary is always cleared. The secondary is cleared only if its status has moved
            // away from CLEARED, meaning it was started or paused.
            firstStatus = CLEARED;
            firstRequest.clear();
            if (secondStatus != CLEARED) {
                secondStatus = CLEARED;
                secondRequest.clear();
            }
        }
    }

    @Override
    public final void pause() {
        synchronized (lock) {
            // Only running requests pause; a COMPLETE or FAILED child keeps its status.
            if (firstStatus == RUNNING) {
                firstStatus = PAUSED;
                firstRequest.pause();
            }
            if (secondStatus == RUNNING) {
                secondStatus = PAUSED;
                secondRequest.pause();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        synchronized (lock) {
            return firstStatus == RUNNING || secondStatus == RUNNING;
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            // Success of either child counts as completion of the pair, so a fallback that
            // completes makes this true.
            return firstStatus == COMPLETE || secondStatus == COMPLETE;
        }
    }

    @Override
    public final boolean isCleared() {
        synchronized (lock) {
            // True only when neither child has been started, or both have been cleared since.
            return firstStatus == CLEARED && secondStatus == CLEARED;
        }
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        // Equivalent only to another coordinator of this type whose primary and fallback are each
        // equivalent to this one's, matched in order.
        if (request instanceof FallbackRequestCoordinator) {
            FallbackRequestCoordinator other = (FallbackRequestCoordinator) request;
            Request otherFirst = other.firstRequest;
            Request otherSecond = other.secondRequest;
            return firstRequest.isEquivalentTo(otherFirst) && secondRequest.isEquivalentTo(otherSecond);
        }
        return false;
    }

    @Override
    public final boolean contains(Request request) {
        synchronized (lock) {
            // A null parent counts as acceptance; otherwise the parent must accept this
            // coordinator before the child is checked.
            return (parentCoordinator == null || parentCoordinator.contains(this)) && isRequestAllowed(request);

        }
    }

    @Override
    public final boolean offer(Request request) {
        synchronized (lock) {
            return (parentCoordinator == null || parentCoordinator.offer(this)) && isRequestAllowed(request);
        }
    }

    @Override
    public final boolean remove(Request request) {
        synchronized (lock) {
            return (parentCoordinator == null || parentCoordinator.remove(this)) && isRequestAllowed(request);
        }
    }

    @Override
    public final boolean isEmpty() {
        synchronized (lock) {
            // True if either child reports itself empty.
            return firstRequest.isEmpty() || secondRequest.isEmpty();
        }
    }

    public final boolean isRequestAllowed(Request request) {
        // While the primary is RUNNING or COMPLETE, only the primary passes. Once it is FAILED,
        // the secondary passes as well.
        return request.equals(firstRequest) || (firstStatus == FAILED && request.equals(secondRequest));
    }

    @Override
    public final void add(Request request) {
        synchronized (lock) {
            // Marks the matching child COMPLETE. A request matching neither changes no status but
            // still notifies the parent.
            if (request.equals(firstRequest)) {
                firstStatus = COMPLETE;
            } else if (request.equals(secondRequest)) {
                secondStatus = COMPLETE;
            }

            if (parentCoordinator != null) {
                parentCoordinator.add(this);
            }
        }
    }

    @Override
    public final void removeItem(Request request) {
        synchronized (lock) {
            // Any request other than the secondary, including one that matches neither child, is
            // treated as a primary failure.
            if (!request.equals(secondRequest)) {
                // The first request failed, so fall back to the second one
                firstStatus = FAILED;
                // Starts the fallback at most once; a repeated primary failure while the fallback
                // runs is ignored.
                if (secondStatus != RUNNING) {
                    secondStatus = RUNNING;
                    secondRequest.begin();
                }
            } else {
                // Only the secondary's failure goes up, so the parent sees the pair fail once,
                // after both children have failed.
                secondStatus = FAILED;

                if (parentCoordinator != null) {
                    parentCoordinator.removeItem(this);
                }
            }
        }
    }

    @Override
    public final ItemQueue copy() {
        synchronized (lock) {
            // Returns the root of the coordinator chain: the parent's copy when there is a parent,
            // otherwise this object.
            return parentCoordinator != null ? parentCoordinator.copy() : this;
        }
    }
}
