/*
 * Named thread that runs a task's work between two passes over its queue's steps. Each step
 * executes before doWork and finishes after it, and a step that throws in either pass is aborted
 * while the rest continue.
 */
package unnamed;

import java.util.ArrayList;

public abstract class WorkerThread extends Thread {
    public final TaskHost manager;
    public final Task task;

    public WorkerThread(String str, TaskHost taskHost, Task task) {
        super(str);
        this.manager = taskHost;
        this.task = task;
    }

    public final void reschedule() {
        TaskQueue taskQueue = this.manager.queue;
        // Without a queue there is nothing to requeue, and the call does nothing.
        if (taskQueue != null) {
            taskQueue.requeue(this.task, this);
        }
    }

    @Override
    public final void run() {
        TaskQueue taskQueue = this.manager.queue;
        if (taskQueue != null) {
            for (TaskStep step : (ArrayList<TaskStep>) (ArrayList) taskQueue.getSteps()) {
                try {
                    step.execute();
                } catch (Throwable th) {
                    // A failing step is aborted; errors while aborting are ignored
                    try {
                        step.abort();
                    } catch (Throwable th2) {
                    }
                }
            }
        }
        // An exception from doWork ends run before the finish pass, so the steps are neither
        // finished nor aborted. Without a queue only doWork runs.
        doWork();

        if (taskQueue != null) {
            for (TaskStep step : (ArrayList<TaskStep>) (ArrayList) taskQueue.getSteps()) {
                try {
                    step.finish();
                } catch (Throwable th) {
                    try {
                        step.abort();
                    } catch (Throwable th2) {
                    }
                }
            }
        }
    }

    public abstract void doWork();
}
