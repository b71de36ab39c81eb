/*
 * Listener for a task's outcome, told when the task is cancelled or fails with a TaskException.
 */
package unnamed;

public interface TaskListener<TResult> {
    void onCanceled();

    void onFailure(TaskException exception);
}
