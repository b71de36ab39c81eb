package unnamed;

/**
 * Base task bound to a connection state.
 */
public abstract class BaseConnectionTask {

    /** The connection state this task belongs to.*/
    public final ClientConnectionState callbacks;

    /**
     * Keeps the connection state that subclasses use in execute.
     */
    public BaseConnectionTask(ClientConnectionState callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Runs the task.
     */
    public abstract void execute();
}
