package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Atomic operation that settles on a single decision.
 */
public abstract class Consensus<T> extends OpDescriptor {
    /**
     * The field name must match _consensus exactly, and the field must stay volatile, or creating
     * the updater fails at class load.
     */
    public static final AtomicReferenceFieldUpdater consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Consensus.class, Object.class, "_consensus");
    /**
     * Starts as NO_DECISION and changes at most once, through the updater.
     */
    private volatile Object _consensus = Utils.NO_DECISION;

    /**
     * Returns the current decision, or the no-decision marker.
     */
    public final Object getConsensus() {
        return _consensus;
    }

    public long getTimeoutMillis() {
        return 0L;
    }

    /**
     * Decides on a value if none was decided yet, completes the operation with it
     * and returns it.
     */
    @Override
    public final Object perform(Object proposal) {
        Object decision = _consensus;
        if (decision == Utils.NO_DECISION) {
            // Only the first successful compare-and-set wins. A losing proposal is discarded and
            // the winner returned.
            decision = decide(propose((T) proposal));
        }
        // complete runs on every call, even when already decided, always with the stored decision.
        complete((T) proposal, decision);
        return decision;
    }

    /**
     * Stores the decision unless one was already made and returns the decided value.
     */
    public final Object decide(Object decision) {
        Object previous = _consensus;
        // Once decided, returns at once without a compare-and-set.
        if (previous != Utils.NO_DECISION) return previous;
        boolean updated = consensusUpdater.compareAndSet(this, Utils.NO_DECISION, decision);
        // A failed compare-and-set means another thread decided first, so its stored value is
        // returned.
        return updated ? decision : _consensus;
    }

    /**
     * Returns the value proposed as the decision.
     */
    public abstract Object propose(T proposal);

    /**
     * Completes the operation with the decided result.
     */
    public abstract void complete(T proposal, Object result);

    /**
     * Returns `true` if a decision was already made.
     */
    public final boolean isDecided() {
        return _consensus != Utils.NO_DECISION;
    }

    @Override
    public final Consensus<?> getAtomicOp() {
        return this;
    }
}
