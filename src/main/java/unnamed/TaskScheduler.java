/*
 * Contract for scheduling and cancelling SchedulableTasks and for queueing a plain no-argument
 * callback.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TaskScheduler {
    void cancel(SchedulableTask task);

    void schedule(SchedulableTask task);

    void scheduleCallback(Function0<Unit> callback);
}
