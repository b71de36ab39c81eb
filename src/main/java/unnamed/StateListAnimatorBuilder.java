/*
 * Keeps a list of state-set and animator pairs and tracks which animator is currently running.
 * addState attaches the shared listener to each animator before storing it. When that animator
 * ends while it is recorded as running, runningAnimator is cleared back to null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class StateListAnimatorBuilder {
    public State current = null;
    public ValueAnimator runningAnimator = null;
    public final ArrayList<State> animatorStates = new ArrayList<>();
    public final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // The identity check leaves runningAnimator untouched when some other animator, one
            // that has since been replaced, finishes.
            if (StateListAnimatorBuilder.this.runningAnimator == animation) {
                StateListAnimatorBuilder.this.runningAnimator = null;
            }
        }
    };

    public static final class State {
        public final int[] stateSet;
        public final ValueAnimator animator;

        public State(int[] stateSet, ValueAnimator animator) {
            this.stateSet = stateSet;
            this.animator = animator;
        }
    }

    public final void addState(int[] iArr, ValueAnimator valueAnimator) {
        State state = new State(iArr, valueAnimator);
        valueAnimator.addListener(this.animatorListener);
        this.animatorStates.add(state);
    }
}
