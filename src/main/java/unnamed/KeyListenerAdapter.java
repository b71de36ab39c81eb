/*
 * Adapts a DialogHandle to the key event router's listener interface, forwarding each key event
 * and returning the handle's boolean result unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyListenerAdapter implements KeyEventRouter.Listener {

    public final DialogHandle handle;

    public KeyListenerAdapter(DialogHandle dialogHandle) {
        this.handle = dialogHandle;
    }

    @Override // unnamed.KeyEventRouter.Listener
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        return this.handle.handleKeyEvent(keyEvent);
    }
}
