package unnamed;


/**
 * The listeners a video feed container starts with: a single tap that nothing handles.
 */
public final class DefaultListeners {
    public static final CompletionCallback<Boolean> SINGLE_TAP = () -> Boolean.FALSE;
}
