/*
 * Worker thread that runs its manager and, on a TaskException, records it on the manager's queue
 * and then runs every queued step.
 */
package unnamed;

import java.util.ArrayList;

public final class ConnectThread extends WorkerThread {
    @Override
    public final void doWork() {
        try {
            this.manager.run();
        } catch (TaskException e) {
            TaskQueue taskQueue = this.manager.queue;
            taskQueue.recordFailure(e);
            for (TaskStep taskStep : (ArrayList<TaskStep>) taskQueue.getTasks()) {
                try {
                    taskStep.run();
                } catch (Throwable unused) {
                    try {
                        taskStep.rollback();
                    } catch (Throwable unused2) {
                    }
                }
            }
        }
    }

    public ConnectThread(TaskHost taskHost) {
        super("ConnectThread", taskHost, Task.CONNECT_THREAD);
    }
}
