/*
 * Pairs a string key with an operation that turns a Bitmap into any object.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProcessor {
  String getKey();

  Object process(Bitmap bitmap);
}
