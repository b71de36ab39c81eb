/*
 * BaseTask whose execute runs the TaskAction passed to it and rethrows any failure via
 * ExceptionUtils.propagate.
 */
package unnamed;

public final class RunnableTask extends BaseTask {
    public RunnableTask(TaskAction action) {
        super(action);
    }

    @Override
    public final void execute(Object o) {
        // Runs the argument, not necessarily the action given to the constructor.
        TaskAction action = (TaskAction) o;
        try {
            action.run();
        } catch (Throwable th) {
            throw ExceptionUtils.propagate(th);
        }
    }
}
