/*
 * Callback that builds a new BaseInputConnection on the host view each time it runs, with
 * full-editor mode off.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.view.inputmethod.BaseInputConnection;

public final class InputConnectionFactory extends Lambda implements CompletionCallback {
    public final TextInputHost host;

    public InputConnectionFactory(TextInputHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object onComplete() {
        return new BaseInputConnection(this.host.view, false);
    }
}
