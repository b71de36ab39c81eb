/*
 * Supplies coroutine scopes, each with a fresh job and a dispatcher backed by its own
 * single-thread executor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadScopeProvider implements mm1 {

    // a new scope backed by its own single-thread executor
    @Override
    public final Object get() {
        final JobHandle job = JobFactory.newJob();
        // Every get creates a new executor, so each scope runs its dispatched work serially on its
        // own thread.
        final ExecutorService service = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(service, "newSingleThreadExecutor()");
        final ExecutorDispatcher dispatcher = new ExecutorDispatcher(service);
        return ScopeFactory.createScope(ExecutionContext.Part.Defaults.plus((ContextJob) job, dispatcher));
    }

    public static final class SingletonHolder {
        public static final SingleThreadScopeProvider INSTANCE = new SingleThreadScopeProvider();
    }
}
