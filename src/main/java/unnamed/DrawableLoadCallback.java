/*
 * Callbacks for the start, failure and completion of a Drawable load.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableLoadCallback {
    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Drawable drawable);
}
