package unnamed;

/**
 * Completion callback that does nothing, so a finished upload has no side effect.
 */
public final class EmptyRunnable implements CompletionAction {
    @Override
    public final void run() {

    }
}
