/*
 * Intercepts rich-content commits from an input method before they reach the wrapped
 * InputConnection. The listener is given the first chance to handle the content, and only content
 * it declines is passed on to the wrapped connection.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitInputConnection extends InputConnectionWrapper {
    public final CommitContentListener callback;

    public ContentCommitInputConnection(InputConnection inputConnection, CommitContentListener listener) {
        // Passing false for mutable fixes the target, so setTarget cannot swap the wrapped
        // connection later.
        super(inputConnection, false);
        this.callback = listener;
    }

    /**
     * The content info is wrapped only on API 25 and above; on older versions the listener
     * receives null. The listener must be a PexListener, or the cast throws. If it returns true,
     * the wrapped connection never sees the content.
     */
    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InputContentInfoHolder contentInfo;
        CommitContentListener listener = this.callback;
        if (inputContentInfo == null) {
            contentInfo = null;
        } else {
            contentInfo = Build.VERSION.SDK_INT >= 25 ? new InputContentInfoHolder(new InputContentInfoHolder.Impl(inputContentInfo)) : null;
        }
        if (((PexListener) listener).onCommitContent(contentInfo, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
