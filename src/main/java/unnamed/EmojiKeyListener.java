/*
 * Wraps another KeyListener so that the delete and forward-delete keys first go to the emoji2
 * EmojiProcessor, which can remove a whole emoji span in one press. When it handles the key, the
 * meta key state is adjusted and the event is consumed; otherwise the key goes to the wrapped
 * listener. Every other KeyListener method passes straight through.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import java.util.Objects;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final EmojiState emojiState;

    public static final class EmojiState {
    }

    public EmojiKeyListener(KeyListener keyListener) {
        EmojiState emojiState = new EmojiState();
        this.delegate = keyListener;
        this.emojiState = emojiState;
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean z;
        // Only asserts that the state holder exists, since EmojiState carries no data.
        Objects.requireNonNull(this.emojiState);
        // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL
        if (i != 67) {
            if (i == 112) {
                // The boolean argument selects forward deletion; it is false in the backspace
                // branch below.
                z = androidx.emoji2.text.EmojiProcessor.delete(editable, keyEvent, true);
            } else {
                z = false;
            }
        } else {
            z = androidx.emoji2.text.EmojiProcessor.delete(editable, keyEvent, false);
        }
        if (z) {
            // Clears one-shot shift or alt state as if the key had been typed normally, because
            // the wrapped listener never sees this key.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        } else if (this.delegate.onKeyDown(view, editable, i, keyEvent)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
