/*
 * Forwards every unhandled key event to the callback's onAction, ignoring the view and the key. It
 * returns the callback's result as whether the event was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {

    public final ViewStateRegistry.Callback callback;

    public UnhandledKeyListener(ViewStateRegistry.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        return callback.onAction();
    }
}
