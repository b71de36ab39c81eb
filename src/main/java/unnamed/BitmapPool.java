/*
 * Declares bitmap pool operations: get and getDirty by width, height and config, put back, clear
 * memory and trim by level.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
   Bitmap get(int width, int height, Bitmap.Config config);

   Bitmap getDirty(int width, int height, Bitmap.Config config);

   void put(Bitmap bitmap);

   void clearMemory();

   void trimMemory(int level);
}
