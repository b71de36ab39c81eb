/*
 * Callbacks for an animation's start, end, cancel and update, where the last three receive the
 * affected item.
 */
package unnamed;

public interface TransitionListener2 {

    void onAnimationStart();

    void onAnimationEnd(TransitionItem item, boolean flag);

    void onAnimationCancel(TransitionItem item, boolean flag);

    void onAnimationUpdate(TransitionItem item, boolean flag, int steps);
}
