/*
 * Adapts a Runnable to a long-press listener: each long press runs the action and returns true,
 * marking the press as handled.
 */
package unnamed;

import android.view.View;

/** Runs an action when its view is long-pressed. */
public final class ActionLongClickListener implements View.OnLongClickListener {
    public final Runnable action;
    public final View view;

    public ActionLongClickListener(Runnable action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        action.run();
        return true;
    }
}
