package unnamed;

/**
 * Checked exception with three constructors (message only, cause only, or both), each passing its
 * arguments unchanged to Exception's matching constructor.
 */
public class WrappedCheckedException extends Exception {
    public WrappedCheckedException(String message) {
        super(message);
    }

    public WrappedCheckedException(Throwable exception) {
        super(exception);
    }

    public WrappedCheckedException(String message, Throwable exception) {
        super(message, exception);
    }
}
