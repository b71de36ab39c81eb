/*
 * Tracks the running mutation in an atomic reference. tryMutate swaps in a new mutation without
 * locking and cancels the job of the mutation it replaced.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Accepts a mutation only if its priority is not lower than that of the currently running
 * mutation; the currently running mutation is then cancelled.
 */
public final class MutationQueue {
    public final AtomicReference<Mutation> currentMutation = new AtomicReference<>(null);
    public final MutexLock mutex = (MutexLock) MutexFactory.create();

    public static final void tryMutate(MutationQueue queue, Mutation mutation) {
        Mutation current;
        do {
            current = queue.currentMutation.get();
            // Equal priority does not throw, so a new mutation replaces one of the same priority.
            if (current != null && mutation.priority.compareTo(current.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
        } while (!queue.currentMutation.compareAndSet(current, mutation));
        if (current != null) {
            // Cancelling only after a successful swap means only the replaced mutation's job is
            // cancelled.
            current.job.cancel(null);
        }
    }

    public static final class Mutation {
        public final UserInputMode priority;
        public final Job2 job;

        public Mutation(UserInputMode priority, Job2 job) {
            Intrinsics.checkNotNullParameter(priority, "priority");
            this.priority = priority;
            this.job = job;
        }
    }
}
