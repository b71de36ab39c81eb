package unnamed;

/**
 * A {@link Runnable} that reports exceptions thrown by its task to an optional
 * {@link CompletionSource} instead of letting them escape.
 */
public abstract class SafeRunnable implements Runnable {

    public final CompletionSource errorCallback;

    /** Creates a runnable that will not notify anyone of errors that occur. */
    public SafeRunnable() {
        this(null);
    }

    /**
     * Creates a runnable that will notify the supplied {@link CompletionSource} if errors occur.
     *
     * @param errorCallback The source to notify, or null to ignore errors.
     */
    public SafeRunnable(CompletionSource errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public final void run() {
        // Only Exception is caught, so an Error thrown by runTask still escapes run.
        try {
            runTask();
        } catch (Exception exception) {
            reportError(exception);
        }
    }

    /** The actual task to run. */
    public abstract void runTask();

    /** Reports errors back, using the attached {@link CompletionSource}, if present. */
    public final void reportError(Exception exception) {
        // Without a callback, the exception is dropped silently.
        if (errorCallback != null) {
            errorCallback.trySetException(exception);
        }
    }
}
