/*
 * Declares a single no-argument operation that supplies a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {

    Bitmap getBitmap();
}
