/*
 * Stateless singleton that rejects null arguments and then forwards to the typed
 * View.startActionMode overload and to ActionMode.invalidateContentRect.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.ActionMode;
import android.view.View;

public final class ActionModeHelper {

    public static final ActionModeHelper INSTANCE = new ActionModeHelper();

    public final ActionMode startActionModeFor(View view, ActionMode.Callback actionModeCallback, int type) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(actionModeCallback, "actionModeCallback");
        // The type value is passed through unchanged, and the returned mode may be null if the
        // framework does not start one.
        return view.startActionMode(actionModeCallback, type);
    }

    public final void invalidateActionModeContentRect(ActionMode actionMode) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        actionMode.invalidateContentRect();
    }
}
