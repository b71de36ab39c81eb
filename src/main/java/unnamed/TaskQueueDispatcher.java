/*
 * A Dispatcher that works with the immediate form of MainDispatcherHolder.dispatcher and keeps its
 * own TaskQueue. isDispatchNeeded returns true when the immediate dispatcher needs a dispatch or
 * the queue still holds work. dispatchRunnable checks the same two conditions to choose between
 * queuing a block and posting it.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Dispatcher;

import java.util.Objects;

public final class TaskQueueDispatcher extends Dispatcher
{

    public final TaskQueue taskQueue = new TaskQueue();

    @Override
    public final void dispatchRunnable(CoroutineContext context, Runnable block)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        TaskQueue queue = taskQueue;
        Objects.requireNonNull(queue);
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        Dispatcher immediate = MainDispatcherHolder.dispatcher.getImmediate();
        // When the immediate dispatcher needs no dispatch and the queue is not empty, the block
        // goes into the queue. In every other case it is posted through the immediate dispatcher,
        // wrapped together with the queue in a DispatchRunnable4.
        if (!immediate.isDispatchNeeded(context) && !queue.isEmpty())
        {
            queue.enqueue(block);
        } else
        {
            immediate.dispatchRunnable(context, new DispatchRunnable4(queue, block, 0));
        }
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        if (MainDispatcherHolder.dispatcher.getImmediate().isDispatchNeeded(context))
        {
            return true;
        } else
        {
            // With nothing queued and no dispatch needed by the immediate dispatcher, the result
            // is false.
            return !taskQueue.isEmpty();
        }
    }
}
