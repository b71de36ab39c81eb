/*
 * Carries a transition listener, an allowed flag and a level as an ActionHub action; invoke uses
 * only its argument, which it casts to TransitionController before calling handleTransition.
 */
package unnamed;

public final class FragmentPolicyCallback implements ActionHub.Action {
    public final boolean allowed;
    public final int level;
    public final TransitionController.TransitionListener owner;

    public FragmentPolicyCallback(TransitionController.TransitionListener transitionListener, boolean allowed, int level) {
        this.owner = transitionListener;
        this.allowed = allowed;
        this.level = level;
    }

    @Override
    public final void invoke(Object obj) {
        TransitionController transitionController = (TransitionController) obj;
        transitionController.handleTransition();
    }
}
