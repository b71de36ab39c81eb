/*
 * Action that, when run, calls onRelease on the TransitionController it receives; the listener,
 * owner and timeout given at construction are kept as fields.
 */
package unnamed;

public final class ReleaseCallback implements ActionHub.Action {
    public final TransitionController.TransitionListener callback;
    public final Object owner;
    public final long timeoutMillis;

    public ReleaseCallback(TransitionController.TransitionListener transitionListener, Object owner, long timeoutMillis) {
        this.callback = transitionListener;
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void invoke(Object obj) {
        ((TransitionController) obj).onRelease();
    }
}
