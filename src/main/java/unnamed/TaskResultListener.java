package unnamed;

/** Listener that receives a task result. */
public interface TaskResultListener {
    /**
     * @param result the received result.
     */
    void onResult(TaskResult result);
}
