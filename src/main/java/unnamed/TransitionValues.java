/*
 * Holds captured state for one view: values maps property names to values, view is the view they
 * were taken from, and transitions lists Transition objects; equality and hashing use only the
 * view and the map.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final ArrayList<Transition> transitions = new ArrayList<>();
    public View view;
    public final HashMap values = new HashMap();

    @Deprecated
    public TransitionValues() {
    }

    public TransitionValues(View view2) {
        this.view = view2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        // Views match only when they are the same object, while the maps match by content.
        if (this.view != transitionValues.view || !this.values.equals(transitionValues.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String concat = ConcatBuilder.of(StringBuilderUtils.newBuilder("TransitionValues@").append(Integer.toHexString(hashCode())).append(":\n").toString(), "    view = ").append(this.view).append("\n").toString();
        String text = StringConcat.concat(concat, "    values:");
        // Each entry is appended as an indented name: value line.
        for (String str : (Set<String>) this.values.keySet()) {
            text = text + "    " + str + ": " + this.values.get(str) + "\n";
        }
        return text;
    }
}
