/*
 * Callbacks for the start and end of a transition.
 */
package unnamed;

public interface TransitionListener {
    void onEnd();

    void onStart();
}
