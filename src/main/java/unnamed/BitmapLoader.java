/*
 * Declares the success and failure callbacks for a bitmap load.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoader {

    public interface Listener {
        void onFailure(PhotoError error);

        void onSuccess(Bitmap bitmap);
    }

}
