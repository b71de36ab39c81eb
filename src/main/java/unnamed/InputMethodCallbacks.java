/*
 * Callbacks for input-method events on a view: extracted text, focus changes, layout changes
 * reported as four integers, detachment, and window tokens.
 */
package unnamed;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.ExtractedText;

public interface InputMethodCallbacks {
    void onExtractedText(View view, int i, ExtractedText extractedText);

    void onFocusChanged(View view);

    void onLayoutChanged(View view, int i, int i2, int i3, int i4);

    void onViewDetached(View view);

    void onWindowToken(IBinder iBinder);
}
