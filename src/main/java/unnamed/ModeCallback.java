/*
 * Adapts TransitionController calls to an ActionHub.Action, where the mode fixed at construction
 * picks the method to run.
 */
package unnamed;

public final class ModeCallback implements ActionHub.Action {
    public final int $modCount$;
    public final TransitionController.TransitionListener $listener$;
    public final ViewHost $target$;

    @Override
    public final void accept(Object o) {
        // Mode 0 ends the transition; any other mode reports render completion. A
        // non-TransitionController argument fails the cast.
        switch (this.$modCount$) {
            case 0:
                ((TransitionController) o).notifyTransitionEnd();
                return;
            default:
                ((TransitionController) o).onRenderComplete();
                return;
        }
    }

    public ModeCallback(TransitionController.TransitionListener transitionListener, ViewHost viewHost, int mode) {
        this.$modCount$ = mode;
        this.$listener$ = transitionListener;
        this.$target$ = viewHost;
    }
}
