/*
 * Transition set whose constructor applies ordering 1 and adds Fade(2), ChangeBounds and Fade(1),
 * in that order.
 */
package unnamed;

public final class TransitionSetGroup extends TransitionSet {
    public TransitionSetGroup() {
        setOrdering(1);
        addTransition(new Fade(2));
        addTransition(new ChangeBounds());
        addTransition(new Fade(1));
    }
}
