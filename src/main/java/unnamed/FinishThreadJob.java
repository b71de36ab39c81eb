/*
 * Worker thread named FinishThread, tagged Task.FINISH_THREAD, whose work is calling finish on its
 * manager.
 */
package unnamed;

public final class FinishThreadJob extends WorkerThread {
    public FinishThreadJob(TaskHost taskHost) {
        super("FinishThread", taskHost, Task.FINISH_THREAD);
    }

    @Override
    public final void doWork() {
        this.manager.finish();
    }
}
