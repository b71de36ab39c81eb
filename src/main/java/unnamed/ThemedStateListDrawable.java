/*
 * Shows one child drawable per view state. A StateListState pairs each child index with a state
 * set, and onStateChange selects the first child whose set matches, falling back to the wildcard
 * entry. Drawables created from one constant state share its state sets until mutate copies them.
 * The constructor copies the given state, installs it through setConstantState and selects a child
 * for the current state, and applyTheme reselects after theming.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

@SuppressLint({"RestrictedAPI"})
public class ThemedStateListDrawable extends ContainerDrawable {
    public StateListState stateListState;
    public boolean mutated;

    @Override
    public final void applyTheme(Resources.Theme theme) {
        super.applyTheme(theme);
        onStateChange(getState());
    }

    @Override
    public void setConstantState(ContainerState state) {
        this.containerState = state;
        // A negative currentIndex means no child is selected, so currentDrawable is left as it
        // was.
        int index = this.currentIndex;
        if (index >= 0) {
            Drawable drawable = state.getChild(index);
            this.currentDrawable = drawable;
            if (drawable != null) {
                initializeDrawableForDisplay(drawable);
            }
        }
        this.lastDrawable = null;
        // stateListState changes only for StateListState instances; any other ContainerState
        // leaves the previous one in use by getStateIndex and mutate.
        if (state instanceof StateListState) {
            this.stateListState = (StateListState) state;
        }
    }

    @Override
    public Drawable mutate() {
        // The mutated flag makes the copy happen at most once per drawable.
        if (!this.mutated) {
            super.mutate();
            this.stateListState.mutate();
            this.mutated = true;
        }
        return this;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);
        // The first matching set wins, so child order decides between overlapping sets; the
        // wildcard lookup runs only when nothing matched.
        int idx = this.stateListState.getStateIndex(stateSet);
        if (idx < 0) {
            idx = this.stateListState.getStateIndex(StateSet.WILD_CARD);
        }
        // Reports a change if either the superclass or the child selection changed.
        if (!selectDrawable(idx) && !changed) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    public ThemedStateListDrawable() {
    }

    @Override
    public ContainerState cloneConstantState() {
        return createConstantState();
    }

    public StateListState createConstantState() {
        return new StateListState(this.stateListState, this, (Resources) null);
    }

    public static class StateListState extends ContainerState {
        public int[][] stateSets;

        public StateListState(StateListState orig, ThemedStateListDrawable owner, Resources res) {
            super(orig, owner, res);
            if (orig != null) {
                // Copying from an existing state shares its stateSets array until mutate replaces
                // it.
                this.stateSets = orig.stateSets;
            } else {
                this.stateSets = new int[this.children.length][];
            }
        }

        // Deep-copies the state sets so this state no longer shares them with its origin.
        @Override
        public void mutate() {
            int[][] copy = new int[this.stateSets.length][];
            for (int i = this.stateSets.length - 1; i >= 0; i--) {
                copy[i] = this.stateSets[i] != null ? (int[]) this.stateSets[i].clone() : null;
            }
            this.stateSets = copy;
        }

        public final int getStateIndex(int[] stateSet) {
            int[][] thisStateSets = this.stateSets;
            // Only the first childCount entries are scanned, even if stateSets is longer.
            int N = this.childCount;
            for (int i = 0; i < N; i++) {
                if (StateSet.stateSetMatches(thisStateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public Drawable newDrawable() {
            // Both factories pass this state to the drawable constructor, which wraps it in a new
            // state for the new owner.
            return new ThemedStateListDrawable(this, (Resources) null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new ThemedStateListDrawable(this, res);
        }
    }

    public ThemedStateListDrawable(StateListState state, Resources res) {
        // Wraps the given state in a new StateListState owned by this drawable before selecting a
        // child for the initial state.
        setConstantState(new StateListState(state, this, res));
        onStateChange(getState());
    }
}
