/*
 * Passes bitmaps given to c on to the wrapped a47 with one extra value from b.a(bitmap). a does
 * nothing, and b returns null every time.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapCacheListener implements rx5 {
  public final a47 delegate;

  @Override
  public final void a(int i) {
  }

  @Override
  public final ri3.b b(ri3.a key) {
    return null;
  }

  @Override
  public final void c(ri3.a key, Bitmap bitmap, Map<String, ? extends Object> map) {
    // The extra fourth argument is computed from the bitmap at the moment of the call.
    this.delegate.c(key, bitmap, map, b.a(bitmap));
  }

  public BitmapCacheListener(a47 delegate) {
    this.delegate = delegate;
  }
}
